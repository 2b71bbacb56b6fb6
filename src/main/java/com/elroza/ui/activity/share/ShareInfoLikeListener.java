/*
 * Sends a like request for the shown share, with the user's token and the activity's type and id,
 * on each tap of the like row.
 */
package com.elroza.ui.activity.share;

import android.view.View;

class ShareInfoLikeListener implements View.OnClickListener {
	final ShareInfoActivity activity;

	ShareInfoLikeListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestLike(activity.getToken(), activity.type, activity.id);
	}
}
