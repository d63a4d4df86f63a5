/*
 * Receives a pager page's position and its new count; EntityFragment sends its scroll offset.
 */
package lib.mobile.common.core.app.callbacks;

public interface CountChangeListener {

    void onCountChanged(int position, int count);
}
