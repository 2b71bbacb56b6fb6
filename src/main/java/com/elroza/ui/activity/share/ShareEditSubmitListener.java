/*
 * Returns the editor's text to the caller when submit is tapped, but only if the text is neither
 * null nor blank.
 */
package com.elroza.ui.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elroza.util.StringUtil;

class ShareEditSubmitListener implements View.OnClickListener {
	final ShareEditActivity activity;

	ShareEditSubmitListener(ShareEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.etShare.getText().toString();

		// Blank input, such as three spaces, does nothing: no result is set and the editor stays
		// open.
		if (StringUtil.isNotNull(text) && StringUtil.isNotBlank(text)) {
			activity.postKeyboardToggle(false);
			activity.setResult(Activity.RESULT_OK, new Intent()
					.putExtra("SHARE_TEXT", text));
			activity.finish();
		}
	}
}
