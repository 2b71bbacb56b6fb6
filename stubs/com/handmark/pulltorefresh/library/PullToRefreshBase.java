// Stands in for Android-PullToRefresh's PullToRefreshBase: a scrolling view that calls its listener when pulled past either end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** How far, in dp, a drag must go past an end of the list to count as a pull. */
    static final int PULL_DP = 60;

    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private boolean downAtStart;
    private boolean downAtEnd;

    PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.refreshableView = refreshableView;
        headerProgress = new ProgressBar(context);
        footerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
        addView(headerProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** Both ends pull in this stand-in, the only mode the app asks for. */
    public final void setMode(Mode mode) {
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /**
     * Starts a pull-down refresh from the view's queue, so that a listener set after this call
     * still gets it.
     */
    public final void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            onRefreshComplete();
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                refresh(true);
            }
        });
    }

    /** Hides the indicator and lets the next pull through. */
    public final void onRefreshComplete() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
    }

    private void refresh(boolean fromStart) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        (fromStart ? headerProgress : footerProgress).setVisibility(VISIBLE);
        if (listener == null) {
            return;
        }
        if (fromStart) {
            listener.onPullDownToRefresh(this);
        } else {
            listener.onPullUpToRefresh(this);
        }
    }

    /**
     * A drag that starts with the list at its top (or bottom) and is let go more than PULL_DP
     * further down (or up) refreshes from that end; the list scrolls as usual meanwhile.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downAtStart = !refreshableView.canScrollVertically(-1);
            downAtEnd = !refreshableView.canScrollVertically(1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = (event.getY() - downY) / getResources().getDisplayMetrics().density;
            if (downAtStart && pulled > PULL_DP) {
                refresh(true);
            } else if (downAtEnd && pulled < -PULL_DP) {
                refresh(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
