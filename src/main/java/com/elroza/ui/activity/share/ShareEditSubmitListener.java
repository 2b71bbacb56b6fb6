package com.elroza.ui.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elroza.util.StringUtils2;

class ShareEditSubmitListener implements View.OnClickListener {
	final ShareEditActivity activity;

	ShareEditSubmitListener(ShareEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.etShare.getText().toString();

		// Empty or blank text is ignored: the screen stays open and no result is set.
		if (StringUtils2.isNotNull(text) && StringUtils2.isNotBlank(text)) {
			activity.postKeyboardToggle(false);
			activity.setResult(Activity.RESULT_OK, new Intent()
					.putExtra("SHARE_TEXT", text));
			activity.finish();
		}
	}
}
