/*
 * Single click callback for views; EntityFragment sends its discarded button's clicks here.
 */
package lib.mobile.common.core.app.callbacks;

import android.view.View;

public interface ViewClickListener {

    void onViewClicked(View view);
}
