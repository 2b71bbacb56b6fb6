/*
 * Drives a DragLayout from a ValueAnimator. Each frame moves it to the animated Integer, and
 * settled() runs only when a run ends without a cancel.
 */
package com.elroza.ui.view.draglayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Moves the main view along the animation and reports where it comes to rest.
 */
class SettleListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    final DragLayout layout;
    /**
     * Never reset. After one cancel, every later end skips settled(), because the cancel callback
     * comes before the end callback.
     */
    private boolean cancelled;

    SettleListener(DragLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.moveTo((Integer) animation.getAnimatedValue());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            layout.settled();
        }
    }
}
