/*
 * Sets mFab and mFooterLayout on an EntityPagerActivity by looking up ids in the given source
 * view; unbind does nothing, so both fields keep their views.
 */
package com.belbeza.lucid.mobile.app.ui;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belbeza.mobile.ricedoctor.R;

import e.b.c_2;

public class EntityPagerActivity_ViewBinding implements Unbinder {

    public EntityPagerActivity_ViewBinding(EntityPagerActivity target, View source) {
        target.mFab = c_2.a(c_2.b(source, R.id.fab, "field 'mFab'"), R.id.fab, "field 'mFab'", FloatingActionButton.class);
        target.mFooterLayout = c_2.b(source, R.id.footer_layout, "field 'mFooterLayout'");
    }

    @Override
    public void unbind() {
    }
}
