package com.elroza.ui.view.draglayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A side drawer: the first child is the menu, the last the main view drawn over it. The main view
 * slides right to show the menu, by open()/close() or by dragging it.
 */
public class DragLayout extends FrameLayout {

    private static final int DURATION = 250;

    private final int touchSlop;
    private OnDragListener dragListener;
    // how far the main view is moved: 0 closed, getRange() open
    private int offset;
    private int downOffset;
    private float downX;
    private float downY;
    private boolean canDrag;
    private boolean dragging;
    private ValueAnimator animator;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void open() {
        settle(getRange());
    }

    public void close() {
        settle(0);
    }

    // the width of the side menu
    private int getRange() {
        return getWidth() * 7 / 10;
    }

    void moveTo(int left) {
        offset = left;
        getChildAt(getChildCount() - 1).setTranslationX(left);
        if (dragListener != null && getRange() > 0) {
            dragListener.onDrag((float) left / getRange());
        }
    }

    void settled() {
        if (dragListener == null) {
            return;
        }
        if (offset == 0) {
            dragListener.onDragClosed();
        } else {
            dragListener.onDragOpened();
        }
    }

    private void settle(int target) {
        if (animator != null) {
            animator.cancel();
        }
        SettleListener listener = new SettleListener(this);
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.start();
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        dragging = false;
        // closed, the drawer is pulled out from the left edge only, so the pages can still be swiped
        canDrag = offset > 0 || downX < getWidth() / 5;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        dragging = canDrag && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        if (dragging && animator != null) {
            animator.cancel();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
            // open, a touch on the main view is the drawer's
            return offset > 0 && ev.getX() >= offset;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return canDrag;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    moveTo(Math.max(0, Math.min(getRange(), downOffset + (int) (ev.getX() - downX))));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && offset > getRange() / 2) {
                    open();
                } else if (dragging || offset > 0) {
                    close();
                }
                dragging = false;
                return true;
        }
        return true;
    }

    public interface OnDragListener {
        void onDragOpened();

        void onDragClosed();

        void onDrag(float percent);
    }
}
