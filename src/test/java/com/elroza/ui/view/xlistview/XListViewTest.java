/*
 * Fills an XListView with three rows and checks that a pull down calls onRefresh and a pull up
 * calls onLoadMore. Each fires only once until stopRefresh or stopLoadMore is called, and neither
 * pull fires the other's callback. The counters are fields, so JUnit's fresh instance per test
 * method starts them at zero.
 */
package com.elroza.ui.view.xlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {

    int refreshes;
    int loads;

    @Test
    public void pullDownRefreshesAndPullUpLoadsMoreUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity, null);
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        list.setXListViewListener(new XListView.OnXListViewListener() {
            public void onRefresh() { refreshes++; }
            public void onLoadMore() { loads++; }
        });
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"a", "b", "c"}));
        activity.setContentView(list);
        // Draining the main looper lets the list lay out before touches are sent.
        shadowOf(Looper.getMainLooper()).idle();

        // Drags from near the top downward, pulling the header out.
        drag(list, 20, 400);
        assertEquals(1, refreshes);
        drag(list, 20, 400);
        assertEquals("no second refresh while one runs", 1, refreshes);
        // Only after stopRefresh does the same pull start a second refresh.
        list.stopRefresh();
        drag(list, 20, 400);
        assertEquals(2, refreshes);
        list.stopRefresh();
        assertEquals(0, loads);

        // Three rows fit on screen, so the list already shows its end and an upward drag pulls the
        // footer.
        drag(list, 120, 10);
        assertEquals(1, loads);
        drag(list, 120, 10);
        assertEquals("no second load while one runs", 1, loads);
        list.stopLoadMore();
        drag(list, 120, 10);
        assertEquals(2, loads);
        assertEquals(2, refreshes);
    }

    // a slow finger drag from y to y2, in ten steps
    static void drag(XListView list, int y, int y2) {
        // Ten moves 200 ms apart make a slow 2.2-second gesture; the three-second idle lets the
        // header or footer scroll back before the next drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 50, y + (y2 - y) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_UP, 50, y2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
