package com.belbeza.lucid.mobile.app.views.why_discarded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeza.mobile.ricedoctor.R;

import lib.mobile.common.core.app.data.ItemHelper;

/**
 * A bottom sheet saying that the entity in _item_id is not among the remaining ones.
 */
public class WhyDiscardedFragment extends d.l.b.l {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(E());
        view.setPadding(32, 32, 32, 32);
        view.setText(getString(R.string.why_discarded_text, ItemHelper.getEntityName(h.getInt("_item_id"))));
        return view;
    }
}
