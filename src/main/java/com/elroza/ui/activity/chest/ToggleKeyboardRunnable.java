/*
 * Shows or hides the soft keyboard for the reply field when run, choosing by the show flag fixed
 * at construction.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardRunnable implements Runnable {

	final boolean show;
	
	final ChestCommentActivity activity;

	ToggleKeyboardRunnable(ChestCommentActivity activity, boolean show) {
		this.activity = activity;
		this.show = show;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.replyEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			// toggleSoftInput flips the keyboard's state, so if the keyboard is already up this
			// call hides it.
			imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
		} else {
			imm.hideSoftInputFromWindow(activity.replyEdit.getWindowToken(), 0);
		}
	}
}
