/*
 * Opens CommentsActivity for this share on a tap of the comment row, passing the same TYPE, ID and
 * TITLE the share screen received in its own intent.
 */
package com.elroza.ui.activity.share;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.kithchen.CommentsActivity;

class ShareInfoCommentsListener implements View.OnClickListener {
	final ShareInfoActivity activity;

	ShareInfoCommentsListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, CommentsActivity.class)
				.putExtra("TYPE", activity.type)
				.putExtra("ID", activity.id)
				.putExtra("TITLE", activity.intentTitle));
	}
}
