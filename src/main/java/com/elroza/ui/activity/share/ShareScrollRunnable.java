package com.elroza.ui.activity.share;

import android.view.View;

/**
 * Scrolls scrollView to its bottom edge when run.
 */
class ShareScrollRunnable implements Runnable {
    final ShareActivity activity;

    ShareScrollRunnable(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }

}
