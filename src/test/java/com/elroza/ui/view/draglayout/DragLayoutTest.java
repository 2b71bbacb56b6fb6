/*
 * Puts a DragLayout with two FrameLayout children in a plain Activity. It checks that open(),
 * close() and touch drags move the second child's translationX between 0 and the open range, with
 * one listener call per transition. range is taken as 7/10 of the layout width, so a width of 480
 * gives 336. The platform Application is forced so the app's own Application class is not created.
 */
package com.elroza.ui.view.draglayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragLayoutTest {

    /**
     * The callbacks append here and the test compares the whole string, so both the order and the
     * number of calls are checked.
     */
    String events = "";

    @Test
    public void opensAndClosesByCallAndByDrag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragLayout layout = new DragLayout(activity, null);
        layout.addView(new FrameLayout(activity));
        View main = new FrameLayout(activity);
        // Two children are added, and only the second one's translationX is read by the test.
        layout.addView(main);
        layout.setDragListener(new DragLayout.OnDragListener() {
            public void onDragOpened() { events += "opened "; }
            public void onDragClosed() { events += "closed "; }
            public void onDrag(float percent) { }
        });
        activity.setContentView(layout);
        // One second of idle lets layout run, so getWidth is non-zero when range is computed.
        idle(1);
        int range = layout.getWidth() * 7 / 10;

        layout.open();
        idle(1);
        assertEquals(range, main.getTranslationX(), 0);
        layout.close();
        idle(1);
        assertEquals(0, main.getTranslationX(), 0);
        assertEquals("opened closed ", events);

        // from the left edge to past half the menu's width, then from the main view back
        drag(layout, 5, range * 2 / 3);
        assertEquals(range, main.getTranslationX(), 0);
        // Starts on the main view just right of its open position and ends at half the range, so
        // release settles closed.
        drag(layout, range + 10, range / 2);
        assertEquals(0, main.getTranslationX(), 0);
        // closed, a drag that starts away from the edge leaves it closed
        drag(layout, layout.getWidth() / 2, layout.getWidth());
        assertEquals(0, main.getTranslationX(), 0);
        assertEquals("opened closed opened closed ", events);
    }

    static void drag(DragLayout layout, int x, int x2) {
        // Five moves 20 ms apart make a quick 120 ms gesture; the one-second idle afterwards lets
        // the settle animation end.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 5, 100, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, 100, 0));
        idle(1);
    }

    static void idle(int seconds) {
        // idleFor advances the main looper's clock, so delayed and animated work due within that
        // time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
