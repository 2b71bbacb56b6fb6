/*
 * Runnable that shows or hides the soft keyboard for SearchActivity's search field. The show flag,
 * fixed when the task is built, picks toggling or hiding. It is posted with a delay and not run at
 * once.
 */
package com.elroza.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleTask implements Runnable {

	final SearchActivity activity;
	final boolean show;

	KeyboardToggleTask(SearchActivity act, boolean show) {

		activity = act;
		this.show = show;

	}

	@Override
	public void run() {

		InputMethodManager imm = (InputMethodManager) activity.searchInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			// toggleSoftInput switches the current keyboard state rather than forcing it open.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			// Hiding needs the field's window token, so the field must be attached to a window
			// when the task runs.
			imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
		}
	}

}
