/*
 * Shows a pageable sequence of entities, one page for each id in entityIds, which comes from the
 * intent or, failing that, from the session's remaining ids. onCreate builds the adapter and
 * PageSelectionListener, picks the starting page from "_item_id", and routes the fab, hint card
 * and reporting footer clicks to onViewClicked. The listener keeps currentPosition up to date, and
 * currentEntityId reads it for reports and sharing. The fab is shown only while the primary page's
 * count is above rankThreshold; this is checked in onResume, when the adapter gets a new primary
 * page, and in onCountChanged. Asset links from page WebViews open EntityActivity when they name
 * an entity, and otherwise open IntroContentActivity.
 */
package com.belbeza.lucid.mobile.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belbeza.lucid.mobile.app.views.intro.IntroContentActivity;
import com.belbeza.lucid.mobile.app.views.why_discarded.WhyDiscardedFragment;
import com.belbeza.mobile.ricedoctor.R;

import d.l.b.c0;
import d.l.b.j0;
import d.l.b.k0;
import d.l.b.m;
import d.p.d_2;

import lib.mobile.common.core.AppFeatures;
import lib.mobile.common.core.AppResources;
import lib.mobile.common.core.app.callbacks.CountChangeListener;
import lib.mobile.common.core.app.callbacks.UrlLoadingInterceptor;
import lib.mobile.common.core.app.callbacks.ViewClickListener;
import lib.mobile.common.core.app.data.ItemHelper;
import lib.mobile.common.core.app.entity.EntityPage;
import lib.mobile.common.core.app.prefs.AppPreferences;
import lib.mobile.common.core.app.ui.base.BaseActivity;
import lib.mobile.common.core.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, count-change and URL-loading callback; onViewClicked tells the discarded,
 * footer, hint and fab buttons apart by view id.
 */
public class EntityPagerActivity extends BaseActivity implements ViewClickListener, CountChangeListener, UrlLoadingInterceptor {

    /**
     * Index used when no matching item id is passed.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set once in onCreate; the adapter, the page listener and currentEntityId all index it by
     * pager position.
     */
    public List<Integer> entityIds;
    /**
     * Content path built from an empty name; asset paths that start with it are checked for an
     * entity reference in shouldInterceptUrlLoading.
     */
    public String contentPathPrefix;
    /**
     * The fab needs a count strictly above this value: with 3, a count of 3 hides it and a count
     * of 4 shows it.
     */
    public int rankThreshold;
    public ViewPager viewPager;
    public EntityPagerAdapter adapter;
    public PageSelectionListener pageListener;
    /**
     * Used when the entity has no title of its own, or when entity titles are not in use.
     */
    public String title;

    /**
     * Bound through EntityPagerActivity_ViewBinding; onCreate hides it at once.
     */
    @BindView(R.id.fab) public FloatingActionButton mFab;
    @BindView(R.id.footer_layout) public View mFooterLayout;

    /**
     * May be absent from the layout. Its button is wired only when the card exists and is visible,
     * so the button_right branch of onViewClicked can use it.
     */
    public ViewGroup cardView;

    /**
     * Starts at 0 and is updated only by PageSelectionListener.
     */
    public int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_entity_pager);
        ButterKnife.a(this, getWindow().getDecorView());

        contentPathPrefix = AppUtils.getContentPath("");

        // -1 means no id was given; the id is only used if the list contains it.
        int entityId = getIntent().getIntExtra("_item_id", -1);

        entityIds = getIntent().getIntegerArrayListExtra("_item_ids");
        // Without an explicit list, the session's remaining ids are copied into a new list for
        // this pager.
        if (entityIds == null) {
            l.a.a.d.k("entityIds not specified, using remaining set");
            entityIds = new ArrayList<>(getSession().getRemainingIds());
        }

        rankThreshold = ItemHelper.getRankThreshold(this);

        mFab.setOnClickListener(this::onViewClicked);
        mFab.setVisibility(View.GONE);

        adapter = new EntityPagerAdapter(U());

        pageListener = new PageSelectionListener();

        // viewPager
        viewPager = findViewById(R.id.view_pager);
        viewPager.b(pageListener);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);

        cardView = findViewById(R.id.card_view);
        if (cardView != null) {
            // The hint needs at least two pages. Example with hint_dismiss_threshold 2: stored
            // counts 0, 1 and 2 still show the card, while 3 hides it.
            int remainingItems = entityIds != null ? entityIds.size() : -1;
            // the paging hint is shown until it has been dismissed often enough
            boolean visible = (remainingItems > 1 && AppPreferences.getInstance().getSharedPreferences().getInt("pager_hint_dismiss_count", 0) <= AppUtils.getInteger(R.integer.hint_dismiss_threshold));
            cardView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                // Each press raises the stored dismiss count in onViewClicked and hides the card.
                cardView.findViewById(R.id.button_right).setOnClickListener(this::onViewClicked);
            }
        }

        // The footer needs both the reporting feature and the toolbar flag. Its button reports the
        // entity from currentEntityId.
        if (AppFeatures.getInstance().isReportingEnabled() && AppResources.getBoolean(R.bool.reporting_toolbar_enabled)) {
            mFooterLayout.findViewById(R.id.footer_button).setOnClickListener(this::onViewClicked);
            mFooterLayout.setVisibility(View.VISIBLE);
        } else {
            mFooterLayout.setVisibility(View.GONE);
        }

        d.b.c.a actionBar = Z();
        actionBar.m(true);
        actionBar.s(true);

        // An empty or missing "_title" falls back to the "title_entity" string.
        title = getIntent().getStringExtra("_title");
        if (AppUtils.isEmpty(title)) {
            title = AppUtils.getStringByName("title_entity");
        }

        setTitle(title);

        // Example: with ids [7, 9, 12], "_item_id" 9 gives index 1; 5 or no id gives 0.
        int index = DEFAULT_INDEX;
        if (entityId != -1 && entityIds.contains(entityId)) {
            index = entityIds.indexOf(entityId);
        }

        viewPager.setCurrentItem(index);
        // ViewPager does not report a selection when the requested item is already current. For
        // page 0 the listener is called directly so the title and currentPosition still get set; an
        // empty list has no page 0.
        if (index == 0 && AppUtils.hasItems(entityIds)) {
            pageListener.c(index);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is always added; the reporting and share menus are added only when their
        // feature checks pass.
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.entity_menu, menu);

        if (AppFeatures.getInstance().isReportingEnabled() && AppResources.getBoolean(R.bool.reporting_menu_enabled)) {
            inflater.inflate(R.menu.entity_menu_reporting, menu);
        }

        if (AppFeatures.getInstance().isSharingEnabled()) {
            inflater.inflate(R.menu.share_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Report, share and Home all return true even when their feature is off, so those items are
     * consumed without any action.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        l.a.a.b log = l.a.a.d;
        log.a("onOptionsItemSelected, itemId: %d", itemId);

        if (itemId == R.id.submit_report) {
            if (AppFeatures.getInstance().isReportingEnabled()) {
                // currentEntityId can be -1, and submitReport passes it on unchanged.
                submitReport(currentEntityId());
            }

            return true;
        }

        if (itemId == R.id.share_factsheet) {
            if (AppFeatures.getInstance().isSharingEnabled()) {
                log.a("doShareFactsheet...");

                int entityId = currentEntityId();
                // Sharing stops when the position is out of range, but still returns true.
                if (entityId == -1) {
                    log.k("unable to determine entityId");
                    return true;
                }

                final String action = AppResources.getString(R.string.share_factsheet_action_name);
                final Intent intent = new Intent();
                intent.setAction(action);
                // Sends the same id and type extras as submitReport, under the share action.
                intent.putExtra("_item_id", entityId);
                intent.putExtra("_item_type", (byte) 3);

                startActivity(intent);
            }

            return true;
        }

        if (itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The count may change while paused, so the fab is re-evaluated here. A null or
        // non-EntityPage primary page fails the instanceof check and hides the fab.
        m primaryFragment = adapter.primaryFragment;
        boolean shouldShow = primaryFragment instanceof EntityPage && ((EntityPage) primaryFragment).getCount().b().intValue() > rankThreshold;
        AppUtils.setVisible(mFab, shouldShow);

        if (AppUtils.isTrackingEnabled()) {
            int entityId = AppUtils.hasItems(entityIds) ? entityIds.get(viewPager.getCurrentItem()) : -1;
            String.format("/entity/%s", ItemHelper.toPathSegment(entityId != -1 ? ItemHelper.getEntityName(entityId) : "unknown"));
            AppFeatures.getInstance().getTracker();
            throw null;
        }
    }

    /**
     * Supplies one page per entityIds entry. It records the primary page in primaryFragment and
     * keeps saved page state in f_4 by position, so pages destroyed outside the offscreen limit
     * can be restored.
     */
    public class EntityPagerAdapter extends k0 {

        /**
         * Last distinct object passed to h; null until the first call. onResume and the fab click
         * read it.
         */
        public m primaryFragment;

        public EntityPagerAdapter(c0 fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int c() {
            // Zero pages when there is no id list.
            return entityIds != null ? entityIds.size() : 0;
        }

        @Override
        public m getItem(int position) {
            // Each call builds a new EntityFragment from the id at this position, passing the
            // position along too.
            return EntityFragment.newInstance(entityIds.get(position), position);
        }

        @Override
        public void h(ViewGroup container, int position, Object object) {
            l.a.a.d.a("setPrimaryItem: %d", position);
            // Repeated calls with the same object leave primaryFragment and the fab as they are.
            // The fab is updated only when the page is an EntityPage and q0() is true.
            if (primaryFragment != object && object instanceof m) {
                m fragment = (m) object;
                primaryFragment = fragment;

                if (fragment instanceof EntityPage && fragment.q0()) {
                    boolean shouldShow = ((EntityPage) fragment).getCount().b().intValue() > rankThreshold;
                    AppUtils.setVisible(mFab, shouldShow);
                }
            }

            m current = (m) object;
            // Switches only on a new object. The outgoing one gets m1(false) and the incoming one
            // m1(true); when d_4 is 1 the change goes through e with STARTED and RESUMED,
            // otherwise through q1.
            if (current != h) {
                if (h != null) {
                    h.m1(false);
                    if (d_4 == 1) {
                        // e is created on first use from c and reused after that.
                        if (e == null) {
                            e = new d.l.b.a(c);
                        }
                        e.h(h, d_2.b.STARTED);
                    } else {
                        h.q1(false);
                    }
                }
                current.m1(true);
                if (d_4 == 1) {
                    if (e == null) {
                        e = new d.l.b.a(c);
                    }
                    e.h(current, d_2.b.RESUMED);
                } else {
                    current.q1(true);
                }
                h = current;
            }
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            l.a.a.d.a("destroyItem: %d", position);
            m fragment = (m) object;
            if (e == null) {
                e = new d.l.b.a(c);
            }
            // Pads the state list so set(position) cannot go out of bounds: size 2 and position 4
            // add three nulls, reaching size 5.
            while (f_4.size() <= position) {
                f_4.add(null);
            }

            m.f_2 savedState = null;
            // State is kept only when m0() is true, c finds this object under its g_3, and b_3 is
            // above -1. Otherwise null is stored, which clears any earlier state for the position.
            if (fragment.m0()) {
                c0 fragmentManager = c;
                j0 stateManager = fragmentManager.c.h(fragment.g_3);
                if (stateManager == null || !stateManager.c.equals(fragment)) {
                    fragmentManager.j0(new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager"));
                    throw null;
                }
                if (stateManager.c.b_3 > -1) {
                    Bundle state = stateManager.o();
                    if (state != null) {
                        savedState = new m.f_2(state);
                    }
                }
            }

            f_4.set(position, savedState);
            g.set(position, null);
            e.f(fragment);
            // Clearing h means the next switch in h does not call m1 on the destroyed object.
            if (fragment.equals(h)) {
                h = null;
            }
        }

        @Override
        public Parcelable g() {
            Bundle bundle = null;
            if (f_4.size() > 0) {
                bundle = new Bundle();
                m.f_2[] savedStates = new m.f_2[f_4.size()];
                f_4.toArray(savedStates);
                bundle.putParcelableArray("states", savedStates);
            }

            for (int i = 0; i < g.size(); i++) {
                final m fragment = g.get(i);
                if (fragment != null && fragment.m0()) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    String key = "f" + i;
                    c0 fragmentManager = c;
                    if (fragment.t_2 != fragmentManager) {
                        fragmentManager.j0(new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager"));
                        throw null;
                    }
                    bundle.putString(key, fragment.g_3);
                }
            }

            return bundle;
        }
    }

    /**
     * Keeps currentPosition and the action bar title in step with the page that is shown.
     */
    public class PageSelectionListener extends ViewPager.l_2 {

        @Override
        public void c(int position) {
            l.a.a.d.a("onPageSelected: %d", position);

            currentPosition = position;
            // Relies on the pager passing a position inside entityIds, since get throws otherwise.
            int entityId = entityIds.get(position);

            // With entity titles on, an empty entity title falls back to the activity title; with
            // them off, the title stays as onCreate set it.
            if (AppResources.useEntityTitles()) {
                final String title = ItemHelper.getEntityTitle(entityId);
                if (AppUtils.isNotEmpty(title)) {
                    EntityPagerActivity.this.Z().v(title);
                }
                else {
                    EntityPagerActivity.this.Z().v(EntityPagerActivity.this.title);
                }
            }

            if (AppUtils.isTrackingEnabled()) {
                String entityName = ItemHelper.getEntityName(entityId);
                String.format("/entity/%s", ItemHelper.toPathSegment(entityName));
                AppFeatures.getInstance().getTracker();
                throw null;
            }
        }
    }

    /**
     * Returns -1 for an out-of-range position; for example, an empty list with currentPosition 0
     * gives -1.
     */
    public final int currentEntityId() {
        return (currentPosition >= 0 && currentPosition < entityIds.size()) ? entityIds.get(currentPosition) : -1;
    }

    @Override
    public boolean shouldInterceptUrlLoading(WebView view, String url) {
        l.a.a.b log = l.a.a.d;
        log.a("shouldInterceptUrlLoading: %s", url);

        if (AppUtils.isAssetUrl(url)) {
            // url should be absolute (prefixed with file:///android_asset/), remove for processing
            String contentPath = url.substring(AppUtils.ASSET_URL.length());

            // check for entityId
            if (contentPath.startsWith(contentPathPrefix)) {
                // The part after the prefix is looked up as an entity reference; -1 means no
                // entity matches, so the path is treated as a plain asset.
                final int entityId = ItemHelper.findEntityId(contentPath.substring(contentPathPrefix.length()));
                if (entityId != -1) {
                    log.a("openEntity, entityId: %d", entityId);

                    // A linked entity opens on its own in EntityActivity rather than in this
                    // pager.
                    Intent intent = new Intent(this, EntityActivity.class);
                    intent.putExtra("_item_id", entityId);
                    startActivity(intent);

                    if (AppUtils.isTrackingEnabled()) {
                        Bundle params = new Bundle();
                        params.putInt("item_id", entityId);
                        if (entityId > 0) {
                            params.putString("item_name", ItemHelper.getEntityName(entityId));
                        }
                        AppFeatures.getInstance().getTracker();
                        throw null;
                    }

                    return true;
                }
            }

            // check for asset
            if (!AppUtils.assetExists(contentPath)) {
                log.k("invalid contentPath or does not exist: " + contentPath);
            }
            else {
                // Existing assets open with back navigation and an empty title.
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

    /**
     * Ids are checked one after another; a view whose id matches none of them is ignored.
     */
    @Override
    public void onViewClicked(View view) {
        l.a.a.d.a("onViewClicked...");

        if (view.getId() == R.id.discarded_button) {
            Bundle bundle = new Bundle();
            // The entity id comes from the view's R.id.item_id tag and is passed to the bottom
            // sheet as "_item_id".
            bundle.putInt("_item_id", AppUtils.getIntTag(view, R.id.item_id));

            WhyDiscardedFragment fragment = new WhyDiscardedFragment();
            fragment.i1(bundle);
            fragment.z1(U(), "bottom_sheet");
        }
        else
        if (view.getId() == R.id.footer_button) {
            submitReport(currentEntityId());
        }
        else
        if (view.getId() == R.id.button_right) {
            // Read, add one, then commit. commit writes synchronously, so the new count is stored
            // before the card hides and onCreate compares against it next time.
            int dismissCount = AppPreferences.getInstance().getSharedPreferences().getInt("pager_hint_dismiss_count", 0);

            SharedPreferences.Editor editor = AppPreferences.getInstance().getSharedPreferences().edit();
            editor.putInt("pager_hint_dismiss_count", dismissCount + 1);
            editor.commit();

            cardView.setVisibility(View.GONE);
        }
        else
        if (view.getId() == R.id.fab) {
            m fragment = adapter.primaryFragment;
            // No action when no primary page is set yet or when it is not an EntityPage.
            if (fragment != null && fragment instanceof EntityPage) {
                ((EntityPage) fragment).onFabClicked();
            }
        }
    }

    @Override
    public void onCountChanged(int position, int count) {
        boolean shouldShow = count > rankThreshold;
        AppUtils.setVisible(mFab, shouldShow);
    }

    /**
     * Sends the report action with the entity id and item type. An id of -1 is sent as is.
     */
    public final void submitReport(int entityId) {
        l.a.a.d.a("doSubmitReport: %d", entityId);

        final String action = AppResources.getReportAction();
        final Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("_item_id", entityId);
        intent.putExtra("_item_type", (byte) 3);

        startActivity(intent);
    }

}
