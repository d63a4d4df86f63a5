/* Stand-in for the shrunk AndroidX fragment manager, written from its callers, on the framework's FragmentManager. */
package d.l.b;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.Log;

public class c0 {

    public final FragmentManager a;
    /** the added fragments, by unique id */
    public final Store c = new Store();

    public c0(FragmentManager manager) {
        a = manager;
    }

    public class Store {
        public j0 h(String id) {
            for (Fragment fragment : a.getFragments()) {
                if (fragment instanceof m && ((m) fragment).g_3.equals(id)) {
                    return new j0(c0.this, (m) fragment);
                }
            }
            return null;
        }
    }

    public m H(int containerId) {
        return (m) a.findFragmentById(containerId);
    }

    public void j0(RuntimeException e) {
        Log.e("FragmentManager", e.getMessage());
        throw e;
    }
}
