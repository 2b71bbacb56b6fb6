/*
 * Opens the ImageUtils photo dialog on the registration screen when the avatar view is tapped.
 */
package com.elroza.ui.activity.login;

import android.view.View;

import com.elroza.util.ImageUtils;

/**
 * 头像
 */
class AvatarPickClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	AvatarPickClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ImageUtils.showPhotoDialog(activity);
	}
}
