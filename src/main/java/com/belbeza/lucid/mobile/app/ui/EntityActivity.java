package com.belbeza.lucid.mobile.app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * One entity's page, for _item_id: the entity pager with that single id.
 */
public class EntityActivity extends EntityPagerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putIntegerArrayListExtra("_item_ids", new ArrayList<>(List.of(getIntent().getIntExtra("_item_id", -1))));
        super.onCreate(savedInstanceState);
    }
}
