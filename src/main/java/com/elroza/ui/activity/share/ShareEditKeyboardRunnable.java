package com.elroza.ui.activity.share;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * When isShow is true the keyboard is shown for etShare. Otherwise it is hidden using the window
 * token of etShare.
 */
class ShareEditKeyboardRunnable implements	Runnable {
	final ShareEditActivity activity;
	final boolean isShow;

	ShareEditKeyboardRunnable(ShareEditActivity activity, boolean isShow) {
		this.activity = activity;
		this.isShow = isShow;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.etShare.getContext().
				getSystemService(Context.INPUT_METHOD_SERVICE);
		if (isShow) {
			inputManager.showSoftInput(activity.etShare, 0);
		} else {
			inputManager.hideSoftInputFromWindow(activity.etShare.getWindowToken(), 0);
		}
	}
}
