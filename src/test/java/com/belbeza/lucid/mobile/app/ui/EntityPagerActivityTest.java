package com.belbeza.lucid.mobile.app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityPagerActivityTest {

    @Test
    public void opensAtItemAmongAllEntities() {
        EntityPagerActivity activity = Robolectric.buildActivity(EntityPagerActivity.class, new Intent().putExtra("_item_id", 2)).setup().get();
        assertEquals(3, activity.adapter.getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Brown leaf spot", activity.getActionBar().getTitle());
        assertNotNull(activity.adapter.primaryFragment);
        assertEquals(View.VISIBLE, activity.cardView.getVisibility());
    }
}
