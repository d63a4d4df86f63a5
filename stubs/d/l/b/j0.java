/* Stand-in for the shrunk AndroidX state of one fragment, written from its callers, on the framework's FragmentManager. */
package d.l.b;

import android.app.Fragment;
import android.os.Bundle;

public class j0 {

    public final m c;
    public final c0 manager;

    public j0(c0 manager, m fragment) {
        this.manager = manager;
        c = fragment;
    }

    /** The fragment's saved state, or null when it has none. */
    public Bundle o() {
        Fragment.SavedState state = manager.a.saveFragmentInstanceState(c);
        if (state == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("state", state);
        return bundle;
    }
}
