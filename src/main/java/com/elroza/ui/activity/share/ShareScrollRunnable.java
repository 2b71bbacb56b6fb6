package com.elroza.ui.activity.share;

import android.view.View;

/**
 * Scrolls sl to its bottom edge when run.
 */
class ShareScrollRunnable implements Runnable {
    final ShareActivity activity;

    ShareScrollRunnable(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sl.fullScroll(View.FOCUS_DOWN);
    }

}
