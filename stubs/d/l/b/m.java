/* Stand-in for the shrunk AndroidX fragment base, written from its callers, on the framework's android.app.Fragment. */
package d.l.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.UUID;

public class m extends Fragment {

    /** root view */
    public View H;
    /** arguments */
    public Bundle h;
    /** unique id */
    public String g_3 = UUID.randomUUID().toString();
    /** the manager that holds it */
    public c0 t_2;
    /** state, -1 until attached */
    public int b_3 = -1;

    /** A fragment's saved state, built from a Bundle. */
    public static class f_2 implements Parcelable {
        public final Bundle a;

        public f_2(Bundle state) {
            a = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * There is no CREATOR here, so unlike AndroidX's Fragment.SavedState this cannot be read
         * back from a Parcel.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeBundle(a);
        }
    }

    public Activity E() {
        return getActivity();
    }

    public Resources f0() {
        return getResources();
    }

    public void i1(Bundle arguments) {
        h = arguments;
        setArguments(arguments);
    }

    public boolean m0() {
        return isAdded();
    }

    public boolean q0() {
        return isResumed();
    }

    public void m1(boolean visible) {
        setMenuVisibility(visible);
    }

    public void q1(boolean visible) {
        setUserVisibleHint(visible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stub sets its state only here, to 0; an AndroidX fragment's state moves on through
        // created, started and resumed.
        b_3 = 0;
        h = getArguments();
        if (context instanceof d.b.c.h) {
            t_2 = ((d.b.c.h) context).U();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        H = view;
    }
}
