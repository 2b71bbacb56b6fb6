/*
 * Finishes the editor on a tap of the close icon without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.elroza.ui.activity.share;

import android.view.View;

class ShareEditCloseListener implements View.OnClickListener {
	final ShareEditActivity activity;

	ShareEditCloseListener(ShareEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
