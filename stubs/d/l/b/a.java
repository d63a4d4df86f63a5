/* Stand-in for the shrunk AndroidX fragment transaction, written from its callers, on the framework's FragmentTransaction. */
package d.l.b;

import android.app.FragmentTransaction;

import d.p.d_2;

public class a {

    public final FragmentTransaction t;

    public a(c0 manager) {
        t = manager.a.beginTransaction();
    }

    public void b(int containerId, m fragment) {
        t.add(containerId, fragment);
    }

    public void f(m fragment) {
        t.remove(fragment);
    }

    /** Caps the fragment's lifecycle; framework fragments have only the user-visible hint for it. */
    public void h(m fragment, d_2.b state) {
        fragment.setUserVisibleHint(state == d_2.b.RESUMED);
    }

    public void j() {
        t.commitNowAllowingStateLoss();
    }
}
