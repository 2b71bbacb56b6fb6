package com.elroza.ui.activity.share;

import android.view.View;

class ShareInfoReloadListener implements View.OnClickListener {
	final ShareInfoActivity activity;

	ShareInfoReloadListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Bound to the like area; sends the current token, type and id.
		activity.requestLike(activity.getToken(), activity.type, activity.id);
	}
}
