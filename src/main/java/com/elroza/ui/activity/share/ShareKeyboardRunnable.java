/*
 * Shows or hides the soft keyboard for titleInput, as chosen by the show flag fixed at
 * construction.
 */
package com.elroza.ui.activity.share;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShareKeyboardRunnable implements Runnable {
    final boolean show;
    final ShareActivity activity;

    ShareKeyboardRunnable(ShareActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.titleInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // toggleSoftInput flips the current state, so a show request while the keyboard is
            // already open closes it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(activity.titleInput.getWindowToken(), 0);
        }
    }
}
