/*
 * Shows or hides the soft keyboard for searchEdit, as chosen by the show flag given at
 * construction. The show path asks for the keyboard on searchEdit itself.
 */
package com.elroza.ui.activity.share;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShareProductKeyboardRunnable implements Runnable {
    final boolean show;
    final ShareProductActivity activity;

    ShareProductKeyboardRunnable(ShareProductActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // A show request, so a keyboard that is already open stays open.
            imm.showSoftInput(activity.searchEdit, 0);
        } else {
            // Hiding goes by searchEdit's window token, so the view must be attached for this to
            // take effect.
            imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        }
    }
}
