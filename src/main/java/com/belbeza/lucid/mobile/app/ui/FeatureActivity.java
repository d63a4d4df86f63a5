/*
 * Shows one feature, chosen by "_item_id", inside a single container. The container holds a web
 * page of the feature's fact sheet when the feature_webview flag is on and a path exists, and a
 * FeatureFragment given the id otherwise. It is filled only when there is no saved state. Up and
 * Back first ask the container's content, through BackPressHandler, to handle the press, and only
 * finish or fall through when it declines. Asset links from the web content open
 * IntroContentActivity.
 */
package com.belbeza.lucid.mobile.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.belbeza.lucid.mobile.app.views.intro.IntroContentActivity;
import com.belbeza.lucid.mobile.core.model.Feature;
import com.belbeza.mobile.ricedoctor.R;

import d.l.b.c0;
import d.l.b.m;

import lib.mobile.common.core.AppFeatures;
import lib.mobile.common.core.AppResources;
import lib.mobile.common.core.app.callbacks.BackPressHandler;
import lib.mobile.common.core.app.callbacks.UrlLoadingInterceptor;
import lib.mobile.common.core.app.data.ItemHelper;
import lib.mobile.common.core.app.ui.base.BaseActivity;
import lib.mobile.common.core.app.ui.web.WebFragment;
import lib.mobile.common.core.app.util.AppUtils;

import java.sql.SQLException;

@SuppressLint("DefaultLocale")
public class FeatureActivity extends BaseActivity implements UrlLoadingInterceptor {

    /**
     * When false, Up finishes and Back falls through to g_3 without asking the content.
     */
    public boolean backNavigationEnabled = true;

    public String title;

    /**
     * -1 when the intent carries no id.
     */
    public int itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);

        itemId = getIntent().getIntExtra("_item_id", -1);

        m fragment = null;

        // Nothing is added to the container when savedInstanceState is non-null.
        if (savedInstanceState == null) {
            String factSheetPath = null;

            try {
                Feature feature = BaseActivity.getDataHelper().getFeatureDao().getFeature(itemId);
                // A SQLException is only logged; factSheetPath stays null, and the FeatureFragment
                // branch is used.
                factSheetPath = feature.getHasFactSheet() ? AppUtils.getContentPath(feature.getFactSheetPath()) : null;
            }
            catch (SQLException e) {
                l.a.a.d.d(e, "Exception: %s", e.getMessage());
            }

            // Example: the flag is on but the feature has no fact sheet, so the path is null and
            // FeatureFragment is shown.
            if (AppResources.getBoolean(R.bool.feature_webview) && AppUtils.isNotEmpty(factSheetPath)) {
                fragment = WebFragment.newInstance(factSheetPath);
            }
            else {
                Bundle arguments = new Bundle();
                arguments.putInt("_item_id", itemId);
                fragment = new FeatureFragment();
                fragment.i1(arguments);
            }

            c0 fragmentManager = U();
            d.l.b.a fragmentTransaction = new d.l.b.a(fragmentManager);
            fragmentTransaction.b(R.id.fragment_container, fragment);
            fragmentTransaction.j();
        }

        // setup toolbar
        final d.b.c.a actionBar = Z();
        actionBar.m(true);
        actionBar.s(true);

        // An empty or missing "_title" falls back to the feature's name.
        title = getIntent().getStringExtra("_title");
        if (AppUtils.isEmpty(title)) {
            title = ItemHelper.getFeatureName(itemId);
        }

        actionBar.v(title);
    }

    /**
     * Returns true only when the content in fragment_container implements BackPressHandler and
     * says it handled the press.
     */
    public final boolean handleBackInFragment() {
        if (backNavigationEnabled) {
            m fragment = U().H(R.id.fragment_container);
            if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).handleBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is offered to the content first, the same way as Back, but finishes instead of
        // falling through.
        if (item.getItemId() == android.R.id.home) {
            if (handleBackInFragment()) {
                return true;
            }
            else {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (handleBackInFragment()) {
            return;
        }

        g_3.a();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppUtils.isTrackingEnabled()) {
            String featureName = ItemHelper.getFeatureName(itemId);
            String.format("/feature/%s", ItemHelper.toPathSegment(featureName));
            AppFeatures.getInstance().getTracker();
            throw null;
        }
    }

    @Override
    public boolean shouldInterceptUrlLoading(WebView view, String url) {
        l.a.a.b log = l.a.a.d;
        log.a("shouldInterceptUrlLoading, url: %s", url);

        if (AppUtils.isAssetUrl(url)) {
            // url should be absolute, remove for processing
            String contentPath = url.substring(AppUtils.ASSET_URL.length());

            // check for asset
            if (!AppUtils.assetExists(contentPath)) {
                log.k("invalid contentPath or does not exist: %s", contentPath);
            }
            else {
                Intent intent = new Intent(this, IntroContentActivity.class);
                intent.putExtra("_content_path", contentPath);
                intent.putExtra("_back_navigation", true);
                intent.putExtra("_title", "");
                startActivity(intent);
            }

            return true;
        }

        return false;
    }
}
