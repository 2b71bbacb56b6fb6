/*
 * Any touch, of any action, closes pop_tips while it is showing and is consumed. Once the popup is
 * closed, touches return false and reach the view as usual.
 */
package com.elroza.ui.activity.share;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchDismissListener implements View.OnTouchListener {
    final ShareActivity activity;

    ShareTouchDismissListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.pop_tips.isShowing()) {
            activity.pop_tips.dismiss();
            return true;
        }
        return false;
    }
}
