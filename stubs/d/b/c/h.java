/* Stand-in for the shrunk AndroidX activity base, written from its callers, on the framework's Activity. */
package d.b.c;

import android.app.Activity;

import d.l.b.c0;

public class h extends Activity {

    /** the default back */
    public final Back g_3 = new Back();
    public c0 manager;

    public class Back {
        /** Pops the fragment back stack, or finishes when it is empty. */
        public void a() {
            if (!getFragmentManager().popBackStackImmediate()) {
                finish();
            }
        }
    }

    public c0 U() {
        if (manager == null) {
            manager = new c0(getFragmentManager());
        }
        return manager;
    }

    public a Z() {
        return new a(getActionBar());
    }
}
