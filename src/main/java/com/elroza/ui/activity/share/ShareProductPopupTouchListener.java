/*
 * Closes the activity's popupWindow when a touch lands outside it while it is showing, and
 * consumes that event. Every other touch returns false and passes on.
 */
package com.elroza.ui.activity.share;

import android.view.MotionEvent;
import android.view.View;

class ShareProductPopupTouchListener implements View.OnTouchListener {
    final ShareProductActivity activity;

    ShareProductPopupTouchListener(ShareProductActivity activity) {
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
