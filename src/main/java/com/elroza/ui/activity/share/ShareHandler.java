/*
 * Dispatches messages for ShareActivity. A message whose what is 0 opens the tips popup through
 * showTipsPopup, and every other code is ignored.
 */
package com.elroza.ui.activity.share;

import android.os.Handler;
import android.os.Message;

class ShareHandler extends Handler {
    final ShareActivity activity;

    ShareHandler(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.showTipsPopup();
                break;
            default:
                break;
        }

    }
}
