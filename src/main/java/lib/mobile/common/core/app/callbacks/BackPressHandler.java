/*
 * Returns true when the back press was consumed; WebFragment consumes it by stepping back in its
 * page history.
 */
package lib.mobile.common.core.app.callbacks;

public interface BackPressHandler {

    boolean handleBackPressed();
}
