/* Stand-in for ButterKnife's runtime under its shrunk member names, written from its callers. */
package butterknife;

import android.view.View;

public final class ButterKnife {

    /** Builds the target's generated <class>_ViewBinding, walking up its superclasses. */
    public static Unbinder a(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                return (Unbinder) Class.forName(cls.getName() + "_ViewBinding")
                        .getConstructor(cls, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // no binding for this class, try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return () -> { };
    }
}
