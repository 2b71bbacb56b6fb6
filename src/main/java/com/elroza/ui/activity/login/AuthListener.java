/*
 * When third-party authorization completes, asks the social SDK for that platform's user profile.
 * The answer goes to ThirdPartyUserInfoListener, together with the platform and the uid from the
 * authorization bundle.
 */
package com.elroza.ui.activity.login;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 授权回调: 取用户信息
 */
class AuthListener implements SocializeListeners.UMAuthListener {
	final LoginActivity activity;

	AuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// A bundle without a uid entry gives null from getString, and that null is passed on.
		activity.socialService.getPlatformInfo(activity, platform,
				new ThirdPartyUserInfoListener(activity, platform, value.getString("uid")));
	}
}
