/*
 * Completes registration from the profile screen. It first requires a nickname, then picks the
 * fields to send from the TYPE extra this screen was started with. TYPE "1" also needs a cropped
 * avatar in ImageUtils.lastCropPath and sends an empty platform, open id and avatar url. Both
 * calls pass kitchenAge, mobile, password and verifyCode from the activity.
 */
package com.elroza.ui.activity.login;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elroza.util.ImageUtils;
import com.elroza.util.StringUtil;

/**
 * 完成注册
 */
class NicknameSubmitClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	NicknameSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.e("tag", "type == " + activity.platformType);
		Log.e("tag", "getTokenId() == " + activity.getOpenId());
		Log.e("tag", "getNickName() == " + activity.getNickname());
		Log.e("tag", "getIconUrl() == " + activity.getAvatarUrl());
		Log.e("tag", "age == " + activity.kitchenAge);
		Log.e("tag", "MOBILE == " + activity.mobile);

		// Only the typed nickname is sent; the third-party nickname on the activity is logged
		// above but never submitted.
		String nickname = activity.nickNameEdit.getText().toString();
		if (StringUtil.isEmpty(activity.nickNameEdit.getText().toString())) {
			Toast.makeText(activity.appContext, "请填写您的昵称", Toast.LENGTH_SHORT).show();
		} else {
			if (StringUtil.isEqual(activity.getIntent().getStringExtra("TYPE"), "1")) {
				// Only the presence of a crop path is checked here; the path itself is not passed
				// to submitRegistration.
				if (StringUtil.isEmpty(ImageUtils.lastCropPath)) {
					Toast.makeText(activity.appContext, "请选择您的头像", Toast.LENGTH_SHORT).show();
				} else {
					activity.submitRegistration("", "", nickname, "", activity.kitchenAge, activity.mobile, activity.password, activity.verifyCode);//完成注册
				}
			} else {
				// Other types send the third-party platform, token and icon stored on the
				// activity, with the typed nickname.
				activity.submitRegistration(activity.platformType, activity.getOpenId(), nickname, activity.getAvatarUrl(), activity.kitchenAge, activity.mobile, activity.password, activity.verifyCode);//完成注册
			}
		}
	}
}
