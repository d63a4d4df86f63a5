/*
 * Has no layout of its own: it looks up the entity in the _item_id extra, reads that entity's fact
 * sheet HTML from the assets, turns it into plain text, offers it through a send chooser and then
 * finishes.
 */
package com.belbeza.lucid.mobile.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.belbeza.lucid.mobile.core.model.Entity;

import lib.mobile.common.core.app.data.ItemHelper;
import lib.mobile.common.core.app.ui.base.BaseActivity;
import lib.mobile.common.core.app.util.AppUtils;

import java.io.IOException;

/**
 * Answers the share action: sends the fact sheet of the entity in _item_id as text, then finishes.
 */
public class ShareFactsheetActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra asks for id -1; when getEntity finds no entity, nothing is sent.
        Entity entity = ItemHelper.getEntity(getIntent().getIntExtra("_item_id", -1));
        if (entity != null) {
            try {
                String html = AppUtils.readAsset(AppUtils.getContentPath(entity.factSheet));
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, entity.name)
                        .putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim());
                startActivity(Intent.createChooser(intent, null));
            } catch (IOException e) {
                // An unreadable fact sheet is passed to l.a.a.d.d and nothing is sent, but the
                // activity still finishes below.
                l.a.a.d.d(e, "Exception: %s", e.getMessage());
            }
        }
        // finish is reached on every path, including a null entity and a read failure.
        finish();
    }
}
