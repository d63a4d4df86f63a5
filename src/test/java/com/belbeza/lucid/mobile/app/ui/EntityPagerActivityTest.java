/*
 * Robolectric tests that drive EntityPagerActivity over the sample database, in which three
 * entities remain at start. They cover which page opens and its title, the hint card and its
 * dismiss counter in preferences, the FAB that follows page scrolling, the report and share
 * actions, link handling inside pages, the sheet for a discarded entity, and the adapter's saved
 * state. start builds a fully set up activity, ids builds the _item_ids extra, and page returns
 * the adapter's primaryFragment. Tests that change the shared session's remaining ids rely on
 * Robolectric building a new application for each test.
 */
package com.belbeza.lucid.mobile.app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belbeza.lucid.mobile.app.views.intro.IntroContentActivity;
import com.belbeza.lucid.mobile.app.views.why_discarded.WhyDiscardedFragment;
import com.belbeza.mobile.ricedoctor.R;

import lib.mobile.common.core.app.prefs.AppPreferences;
import lib.mobile.common.core.app.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntityPagerActivityTest {

    static EntityPagerActivity start(Intent intent) {
        // setup takes the activity through creation and resume until it is visible, so it is on
        // screen when returned.
        return Robolectric.buildActivity(EntityPagerActivity.class, intent).setup().get();
    }

    static Intent ids(Integer... ids) {
        // The list keeps the given order; ids(3, 1) gives [3, 1], so page 0 is entity 3.
        return new Intent().putIntegerArrayListExtra("_item_ids", new ArrayList<>(List.of(ids)));
    }

    static EntityFragment page(EntityPagerActivity activity) {
        // The cast requires the page being shown to be an EntityFragment.
        return (EntityFragment) activity.adapter.primaryFragment;
    }

    @Test
    public void opensAtItemAmongRemainingEntitiesWithBoundViews() {
        // With only _item_id 2, the pager lists all three remaining entities and opens on entity 2
        // at index 1; the loaded URL and the title come from that entity's row.
        EntityPagerActivity activity = start(new Intent().putExtra("_item_id", 2));
        assertEquals(3, activity.adapter.getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("file:///android_asset/content/brown_spot.html", shadowOf(page(activity).webView).getLastLoadedUrl());
        assertEquals("Brown leaf spot", activity.getActionBar().getTitle());
        // The FAB and footer fields must be the very views found in the layout.
        assertSame(activity.findViewById(R.id.fab), activity.mFab);
        assertSame(activity.findViewById(R.id.footer_layout), activity.mFooterLayout);
    }

    @Test
    public void givenIdsAndTitleFallBackForUntitledEntityAndUpFinishes() {
        // Given ids 3 then 1, the pager has two pages and opens on page 0; the _title extra sets
        // its title to Mine, while page 1, entity 1, shows its own title Rice blast.
        EntityPagerActivity activity = start(ids(3, 1).putExtra("_title", "Mine"));
        assertEquals(2, activity.adapter.getCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("Mine", activity.getActionBar().getTitle());
        activity.viewPager.setCurrentItem(1);
        assertEquals("Rice blast", activity.getActionBar().getTitle());
        // Clicking Home must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // Without _title, entity 3 alone must show Diseases, the fallback the test expects for an
        // entity with no title.
        assertEquals("Diseases", start(ids(3)).getActionBar().getTitle());
    }

    @Test
    public void hintCardCountsDismissalsUpToThreshold() {
        // A first start shows the hint card; the right button hides it and stores a dismiss count
        // of 1 in the preferences.
        EntityPagerActivity activity = start(new Intent());
        assertEquals(View.VISIBLE, activity.cardView.getVisibility());
        activity.findViewById(R.id.button_right).performClick();
        assertEquals(View.GONE, activity.cardView.getVisibility());
        assertEquals(1, AppPreferences.getInstance().getSharedPreferences().getInt("pager_hint_dismiss_count", 0));
        // A later pager for the single id 1 must have the card gone, and so must a pager started
        // after the count is set to 3.
        assertEquals(View.GONE, start(ids(1)).cardView.getVisibility());
        // commit writes synchronously, so the next start already reads 3.
        AppPreferences.getInstance().getSharedPreferences().edit().putInt("pager_hint_dismiss_count", 3).commit();
        assertEquals(View.GONE, start(new Intent()).cardView.getVisibility());
    }

    @Test
    public void fabFollowsScrollAndScrollsPageToTop() {
        EntityPagerActivity activity = start(new Intent());
        EntityFragment page = page(activity);
        // The FAB starts hidden and must show once the page scrolls one pixel past rankThreshold;
        // the page count's b() must then equal that offset.
        assertEquals(View.GONE, activity.mFab.getVisibility());
        page.webView.scrollTo(0, activity.rankThreshold + 1);
        assertEquals(View.VISIBLE, activity.mFab.getVisibility());
        assertEquals(activity.rankThreshold + 1, page.getCount().b().intValue());
        // Clicking the FAB must scroll the page to the top, which brings the count back to 0 and
        // hides the FAB again.
        activity.mFab.performClick();
        assertEquals(0, page.webView.getScrollY());
        assertEquals(0, page.getCount().b().intValue());
        assertEquals(View.GONE, activity.mFab.getVisibility());
        // The count is set directly through j, and onResume must then show the FAB again from the
        // stored count.
        page.count.j(activity.rankThreshold + 1);
        activity.onResume();
        assertEquals(View.VISIBLE, activity.mFab.getVisibility());
    }

    @Test
    public void footerAndMenuStartReportForCurrentEntity() {
        // The footer button and the submit_report menu item must each start the app's REPORT
        // action with _item_id 3 and _item_type 3; the loop reads the two started intents in turn.
        EntityPagerActivity activity = start(new Intent().putExtra("_item_id", 3));
        activity.findViewById(R.id.footer_button).performClick();
        shadowOf(activity).clickMenuItem(R.id.submit_report);
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.belbeza.mobile.ricedoctor.REPORT", intent.getAction());
            assertEquals(3, intent.getIntExtra("_item_id", -1));
            assertEquals(3, intent.getByteExtra("_item_type", (byte) 0));
        }
    }

    @Test
    public void shareStartsHandlerThatSendsFactSheet() {
        EntityPagerActivity activity = start(new Intent());
        // Share on the first page must start the SHARE_FACTSHEET action for entity 1.
        shadowOf(activity).clickMenuItem(R.id.share_factsheet);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belbeza.mobile.ricedoctor.SHARE_FACTSHEET", intent.getAction());
        assertEquals(1, intent.getIntExtra("_item_id", -1));

        ShareFactsheetActivity share = Robolectric.buildActivity(ShareFactsheetActivity.class, intent).setup().get();
        // Running the share activity on that intent must start a chooser whose wrapped ACTION_SEND
        // has subject Blast and text beginning with Rice blast, after which the share activity
        // finishes.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Blast", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rice blast\n"));
        assertTrue(share.isFinishing());

        // A currentPosition of 5, past the three pages, must start nothing.
        activity.currentPosition = 5;
        shadowOf(activity).clickMenuItem(R.id.share_factsheet);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the remaining ids cleared, a new pager must also start nothing on share.
        BaseActivity.getSession().getRemainingIds().clear();
        activity = start(new Intent());
        shadowOf(activity).clickMenuItem(R.id.share_factsheet);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageLinksOpenEntityOrAssetOrAreLeftToWebView() {
        EntityPagerActivity activity = start(new Intent());
        WebView webView = page(activity).webView;
        String asset = "file:///android_asset/content/";

        // A link to an entity's fact sheet must be intercepted and open EntityActivity, whose
        // entityIds is just that entity, id 2.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, asset + "brown_spot.html"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntityActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(List.of(2), Robolectric.buildActivity(EntityActivity.class, intent).setup().get().entityIds);

        // Any other existing asset page must open IntroContentActivity, with a content path that
        // no longer has the asset URL prefix.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, asset + "about.html"));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("content/about.html", intent.getStringExtra("_content_path"));
        // Building it checks that IntroContentActivity starts from that intent without throwing.
        Robolectric.buildActivity(IntroContentActivity.class, intent).setup();

        // A missing asset must still be intercepted but open nothing, and a link outside the
        // assets must return false so the web view loads it itself.
        assertTrue(activity.shouldInterceptUrlLoading(webView, asset + "missing.html"));
        assertFalse(activity.shouldInterceptUrlLoading(webView, "https://example.org/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void discardedButtonOpensWhyDiscardedSheet() {
        // Id 1 is taken out of the remaining ids, so its page must show the discarded button.
        BaseActivity.getSession().getRemainingIds().remove(1);
        EntityPagerActivity activity = start(ids(1, 2));
        View button = page(activity).H.findViewById(R.id.discarded_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Clicking it must open WhyDiscardedFragment under tag bottom_sheet with _item_id 1 in its
        // h bundle and text starting with the entity name Blast, shown as a dialog.
        button.performClick();
        WhyDiscardedFragment sheet = (WhyDiscardedFragment) activity.getFragmentManager().findFragmentByTag("bottom_sheet");
        assertEquals(1, sheet.h.getInt("_item_id"));
        assertTrue(((TextView) sheet.H).getText().toString().startsWith("Blast "));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Page 1 is entity 2, which still remains, so its button must be GONE.
        activity.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, page(activity).H.findViewById(R.id.discarded_button).getVisibility());
    }

    @Test
    public void destroyedPageKeepsStateAndSaveStateKeepsStatesAndIds() {
        EntityPagerActivity activity = start(new Intent());
        EntityPagerActivity.EntityPagerAdapter adapter = activity.adapter;
        EntityFragment first = (EntityFragment) adapter.g.get(0);
        // Destroying page 0 and finishing the update must keep a state in f_4 at index 0, empty
        // index 0 of g, and leave m0 false for the removed fragment.
        adapter.destroyItem(activity.viewPager, 0, first);
        adapter.finishUpdate(activity.viewPager);
        assertNotNull(adapter.f_4.get(0));
        assertNull(adapter.g.get(0));
        assertFalse(first.m0());

        // saveState must store under f1 the same value as that page's g_3, leave out f0 for the
        // destroyed page, and put the kept state first in the states array.
        Bundle state = (Bundle) adapter.saveState();
        assertEquals(adapter.g.get(1).g_3, state.getString("f1"));
        assertFalse(state.containsKey("f0"));
        assertSame(adapter.f_4.get(0), state.getParcelableArray("states")[0]);
    }
}
