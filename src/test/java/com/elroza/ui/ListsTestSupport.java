package com.elroza.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.elroza.core.PrefStore;
import com.elroza.core.ServiceLocator;
import com.elroza.model.result.ApiResult;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import backend.StubServer;

/** Shared steps of the search, mine, left-menu and message screen tests. */
public final class ListsTestSupport {

    private ListsTestSupport() {
    }

    /** Starts the backend stand-in from its data file; AsyncTasks run their background step at once, their result on idle(). */
    public static void start() throws Exception {
        StubServer.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Signs in as the seed user with this mobile and keeps the token as the login screens do; returns it. */
    public static String login(String mobile, String password) throws Exception {
        ApiResult result = ServiceLocator.getInstance().getAccountApi().login(mobile, password);
        PrefStore prefs = ServiceLocator.getInstance().getPrefStore();
        prefs.tokenId().set(result.getTokenId());
        prefs.isLogin().set(true);
        prefs.nickName().set(result.getNickName());
        prefs.iconUrl().set(result.getHeadImgUrl());
        return result.getTokenId();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list down from its top (pull down) or up from its bottom (pull up), then lets the load finish. */
    public static void pull(PullToRefreshListView list, boolean down) {
        ListView rows = list.getRefreshableView();
        if (down) {
            // to the very top: out of touch mode setSelection(0) skips header rows that take no taps
            while (rows.canScrollList(-1)) {
                rows.scrollListBy(-rows.getHeight());
            }
        } else {
            rows.setSelection(rows.getCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        long t = SystemClock.uptimeMillis();
        float from = down ? 20 : 600;
        float to = down ? 600 : 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
        idle();
    }

    /** Taps the row at this position of the list (header rows count). */
    public static void clickRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** The text of the view with this id in the row at this position. */
    public static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
