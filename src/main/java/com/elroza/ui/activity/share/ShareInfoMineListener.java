/*
 * Opens MineActivity for the share's author on a tap of the nickname, with html "0"; until the
 * load succeeds, authorId is still the empty string.
 */
package com.elroza.ui.activity.share;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.mine.MineActivity;

class ShareInfoMineListener implements View.OnClickListener {
	final ShareInfoActivity activity;

	ShareInfoMineListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, MineActivity.class)
				.putExtra("user_id", activity.authorId)
				.putExtra("html", "0"));
	}
}
