/* Stand-in for the shrunk AndroidX dialog fragment, written from its callers: shows the fragment's view in a framework Dialog. */
package d.l.b;

import android.app.Dialog;

public class l extends m {

    public Dialog dialog;

    public void z1(c0 manager, String tag) {
        manager.a.beginTransaction().add(this, tag).commitNow();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            dialog.setContentView(getView());
            dialog.setOnDismissListener(d -> getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss());
        }
        dialog.show();
    }
}
