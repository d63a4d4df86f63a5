/*
 * Hosts a WebFragment for the asset page named in the _content_path extra, inside the feature
 * layout, and sets up the action bar from the _back_navigation and _title extras. Pressing Up
 * finishes the activity.
 */
package com.belbeza.lucid.mobile.app.views.intro;

import android.os.Bundle;
import android.view.MenuItem;

import com.belbeza.mobile.ricedoctor.R;

import lib.mobile.common.core.app.ui.base.BaseActivity;
import lib.mobile.common.core.app.ui.web.WebFragment;

/**
 * Shows the asset page in _content_path, with _title as its title and Up when _back_navigation.
 */
public class IntroContentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);

        // The fragment is added only on first creation; after recreation the fragment manager
        // brings it back, and adding it again would stack a second page.
        if (savedInstanceState == null) {
            d.l.b.a fragmentTransaction = new d.l.b.a(U());
            fragmentTransaction.b(R.id.fragment_container, WebFragment.newInstance(getIntent().getStringExtra("_content_path")));
            fragmentTransaction.j();
        }

        d.b.c.a actionBar = Z();
        actionBar.m(getIntent().getBooleanExtra("_back_navigation", false));
        actionBar.v(getIntent().getStringExtra("_title"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button; here it finishes rather than opening a parent
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
