/*
 * Closes the activity's popup window when a touch lands outside it, and consumes that event. Every
 * other touch returns false and is passed on.
 */
package com.elroza.ui.activity.chest;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {

	final ProductsCategoriesActivity activity;

	PopupDismissTouchListener(ProductsCategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE &&
				activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
