/*
 * Returning true tells WebFragment's client to stop the web view loading that URL itself.
 */
package lib.mobile.common.core.app.callbacks;

import android.webkit.WebView;

public interface UrlLoadingInterceptor {

    boolean shouldInterceptUrlLoading(WebView view, String url);
}
