/* Stand-in for ButterKnife's shrunk view utilities, written from their callers. */
package e.b;

import android.view.View;

public final class c_2 {

    /** The required view with this id. */
    public static View b(View source, int id, String what) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + what + " was not found");
        }
        return view;
    }

    /** The view cast to its field's type. */
    public static <T> T a(View view, int id, String what, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + what + " with ID " + id + " was of the wrong type", e);
        }
    }
}
