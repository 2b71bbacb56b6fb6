/*
 * Checks that ActivityTracker records each created BaseActivity and finishes them newest first.
 * Two Screen activities are built under Robolectric; then the top one is finished alone, and
 * finally all of them. The tracker comes from the shared ServiceLocator instance, so the test
 * first finishes whatever earlier tests left in it.
 */
package com.elroza.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.elroza.core.ActivityTracker;
import com.elroza.core.ServiceLocator;
import com.elroza.ui.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * A minimal BaseActivity; an empty initContent is enough for create() to put it in the
     * tracker.
     */
    public static class Screen extends BaseActivity {
        @Override
        protected void initContent(Bundle savedInstanceState) {
        }
    }

    @Test
    public void createdScreensAreTrackedAndFinishedNewestFirst() {
        ActivityTracker tracker = ServiceLocator.getInstance().getActivityTracker();
        tracker.finishAll();
        Activity first = Robolectric.buildActivity(Screen.class).create().get();
        Activity second = Robolectric.buildActivity(Screen.class).create().get();
        assertEquals(2, tracker.activityCount());
        assertSame(second, tracker.topActivity());

        // Once the top activity is finished, it must also leave the tracker, so that first becomes
        // the top.
        tracker.finishActivity(tracker.topActivity());
        assertTrue(second.isFinishing());
        assertSame(first, tracker.topActivityOrNull());

        // finishAll must both finish the remaining activity and leave the tracker empty.
        tracker.finishAll();
        assertTrue(first.isFinishing());
        assertEquals(0, tracker.activityCount());
        assertNull(tracker.topActivityOrNull());
    }
}
