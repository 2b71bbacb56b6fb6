/*
 * Closes popupWindow when a touch arrives with action ACTION_OUTSIDE while it is showing, and
 * consumes that touch. Any other touch returns false and is handled normally.
 */
package com.elroza.ui.activity.share;

import android.view.MotionEvent;
import android.view.View;

class ShareProductTouchListener implements View.OnTouchListener {
    final ShareProductActivity activity;

    ShareProductTouchListener(ShareProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
