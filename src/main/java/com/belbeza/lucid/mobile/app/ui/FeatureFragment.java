/*
 * Shows one feature's name, looked up from the _item_id argument, in a plain TextView built in
 * code rather than from a layout.
 */
package com.belbeza.lucid.mobile.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ui.BaseFragment;

import lib.mobile.common.core.app.data.ItemHelper;

/**
 * The native view of the feature in the _item_id argument: its name.
 */
public class FeatureFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(E());
        // getFeatureName returns null when the id has no row or the query fails.
        view.setText(ItemHelper.getFeatureName(h.getInt("_item_id")));
        return view;
    }
}
