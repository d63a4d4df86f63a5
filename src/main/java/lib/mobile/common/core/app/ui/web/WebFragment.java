/*
 * newInstance puts the asset content path into an argument bundle. onCreateView builds a WebView,
 * loads that path under the asset URL and asks the interceptor about each link the page follows.
 * handleBackPressed steps back through the page history before it lets the back press through.
 */
package lib.mobile.common.core.app.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import d.l.b.m;

import lib.mobile.common.core.app.callbacks.BackPressHandler;
import lib.mobile.common.core.app.callbacks.UrlLoadingInterceptor;
import lib.mobile.common.core.app.util.AppUtils;

/**
 * Shows an asset page; the activity, when it is an UrlLoadingInterceptor, decides about each link.
 */
public class WebFragment extends m implements BackPressHandler {

    /**
     * Assigned in onCreateView, so it is null until the view exists; subclasses and
     * handleBackPressed depend on that order.
     */
    public WebView webView;

    public static WebFragment newInstance(String contentPath) {
        Bundle arguments = new Bundle();
        arguments.putString("_content_path", contentPath);
        WebFragment fragment = new WebFragment();
        fragment.i1(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(E());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // False lets the web view load the URL itself, which is what happens whenever E()
                // is not an UrlLoadingInterceptor.
                return E() instanceof UrlLoadingInterceptor && ((UrlLoadingInterceptor) E()).shouldInterceptUrlLoading(view, url);
            }
        });
        webView.loadUrl(AppUtils.ASSET_URL + h.getString("_content_path"));
        return webView;
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false once the history is exhausted, so the back press then goes on to its usual
        // handling.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
