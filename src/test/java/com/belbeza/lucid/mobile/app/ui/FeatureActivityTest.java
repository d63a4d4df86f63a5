/*
 * Robolectric tests that FeatureActivity picks its screen from the _item_id extra: a web fact
 * sheet for item 1, or a native FeatureFragment for item 2 and for an unknown id. They also check
 * the action bar title, that back steps through the web history before finishing, and which links
 * the activity intercepts.
 */
package com.belbeza.lucid.mobile.app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belbeza.lucid.mobile.app.views.intro.IntroContentActivity;
import com.belbeza.mobile.ricedoctor.R;

import lib.mobile.common.core.app.ui.web.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureActivityTest {

    /**
     * setup() drives create, start, postCreate, resume and visible, so the fragment is attached
     * and its page is loaded before the test looks; each call builds a new activity.
     */
    static FeatureActivity start(Intent intent) {
        return Robolectric.buildActivity(FeatureActivity.class, intent).setup().get();
    }

    @Test
    public void factSheetOrNativeViewWithTitle() {
        FeatureActivity activity = start(new Intent().putExtra("_item_id", 1));
        WebFragment web = (WebFragment) activity.U().H(R.id.fragment_container);
        assertEquals("file:///android_asset/content/leaf_lesions.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Leaf lesions", activity.getActionBar().getTitle());

        activity = start(new Intent().putExtra("_item_id", 2));
        assertTrue(activity.U().H(R.id.fragment_container) instanceof FeatureFragment);
        assertEquals("Plant height", activity.getActionBar().getTitle());

        // With id 99 the native view is still shown, and the title comes from the _title extra.
        activity = start(new Intent().putExtra("_item_id", 99).putExtra("_title", "Given"));
        assertTrue(activity.U().H(R.id.fragment_container) instanceof FeatureFragment);
        assertEquals("Given", activity.getActionBar().getTitle());
    }

    @Test
    public void backAndUpGoBackInFactSheetThenFinish() {
        FeatureActivity activity = start(new Intent().putExtra("_item_id", 1));
        WebView webView = ((WebFragment) activity.U().H(R.id.fragment_container)).webView;
        shadowOf(webView).pushEntryToHistory("file:///android_asset/content/leaf_lesions.html");
        shadowOf(webView).pushEntryToHistory("file:///android_asset/content/about.html");
        // With two history entries, the first back only steps the web view back, which leaves
        // nothing further to go back to; the second back then finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(webView.canGoBack());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = start(new Intent().putExtra("_item_id", 1));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void assetLinksOpenIntroContentOthersLeftAlone() {
        FeatureActivity activity = start(new Intent().putExtra("_item_id", 1));
        WebView webView = ((WebFragment) activity.U().H(R.id.fragment_container)).webView;
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/content/about.html"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("content/about.html", intent.getStringExtra("_content_path"));
        assertTrue(intent.getBooleanExtra("_back_navigation", false));

        // A missing asset is still intercepted, yet no activity is started for it, and a web URL
        // is not intercepted at all.
        assertTrue(activity.shouldInterceptUrlLoading(webView, "file:///android_asset/content/missing.html"));
        assertFalse(activity.shouldInterceptUrlLoading(webView, "https://example.org/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
