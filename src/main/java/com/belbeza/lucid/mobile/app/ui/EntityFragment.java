/*
 * Builds one pager page that shows an entity's fact sheet from the assets and reports how far it
 * is scrolled. newInstance puts the entity id, pager position and content path into an argument
 * bundle passed to i1. onCreateView inflates the page layout and nests inside it the web view that
 * WebFragment builds. On each scroll the offset goes into count and, with the page position, to
 * the object returned by E(). The casts in onCreateView require that object to implement both
 * CountChangeListener and ViewClickListener.
 */
package com.belbeza.lucid.mobile.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbeza.mobile.ricedoctor.R;

import d.p.q;

import lib.mobile.common.core.app.callbacks.CountChangeListener;
import lib.mobile.common.core.app.callbacks.ViewClickListener;
import lib.mobile.common.core.app.data.ItemHelper;
import lib.mobile.common.core.app.entity.EntityPage;
import lib.mobile.common.core.app.ui.base.BaseActivity;
import lib.mobile.common.core.app.ui.web.WebFragment;
import lib.mobile.common.core.app.util.AppUtils;

/**
 * One entity's page in the pager: its fact sheet, and the discarded button when the entity is not
 * among the remaining ones. The count is the fact sheet's vertical scroll offset.
 */
public class EntityFragment extends WebFragment implements EntityPage {

    public final q<Integer> count = new q<>(0);

    public static EntityFragment newInstance(int entityId, int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("_item_id", entityId);
        arguments.putInt("_position", position);
        // The path is resolved here, when the page is made, so an id with no entity makes
        // getEntity return null and this line throws NullPointerException.
        arguments.putString("_content_path", AppUtils.getContentPath(ItemHelper.getEntity(entityId).factSheet));
        EntityFragment fragment = new EntityFragment();
        fragment.i1(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.entity_page, container, false);
        // super.onCreateView creates and assigns webView, so webView can only be used after this
        // line; the page layout is given as the parent.
        view.addView(super.onCreateView(inflater, view, savedInstanceState));
        // y is the new vertical offset; it is stored in count, which getCount exposes, and sent
        // with this page's position so the listener knows which page scrolled.
        webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            count.j(y);
            ((CountChangeListener) E()).onCountChanged(h.getInt("_position"), y);
        });

        int entityId = h.getInt("_item_id");
        View button = view.findViewById(R.id.discarded_button);
        // Visible only for an entity missing from the session's remaining ids; for example, after
        // id 1 is removed from them, page 1 shows the button and other pages get GONE.
        AppUtils.setVisible(button, !BaseActivity.getSession().getRemainingIds().contains(entityId));
        // The id is tagged on the button so the shared click handler can tell from the view alone
        // which entity was tapped.
        button.setTag(R.id.item_id, entityId);
        button.setOnClickListener(((ViewClickListener) E())::onViewClicked);
        return view;
    }

    @Override
    public q<Integer> getCount() {
        return count;
    }

    @Override
    public void onFabClicked() {
        // Scrolling to the top fires the scroll listener with y 0, which also resets count.
        webView.scrollTo(0, 0);
    }
}
