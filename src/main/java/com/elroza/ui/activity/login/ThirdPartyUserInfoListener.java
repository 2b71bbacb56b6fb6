/*
 * Receives the profile map from the social SDK after a third-party sign-in, copies nickname,
 * avatar and open id onto LoginActivity, then logs in with a platform type code. Only status 200
 * with a non-null map is handled; anything else is ignored without notice. Each platform reads
 * different keys: QQ uses screen_name and profile_image_url, WeChat uses nickname, headimgurl and
 * unionid, and Sina uses screen_name, profile_image_url and uid.
 */
package com.elroza.ui.activity.login;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * 获取用户信息回调
 */
class ThirdPartyUserInfoListener implements SocializeListeners.UMDataListener {
	final LoginActivity loginActivity;
	final SHARE_MEDIA platform;
	final String openId;

	ThirdPartyUserInfoListener(LoginActivity loginActivity, SHARE_MEDIA platform, String openId) {
		this.loginActivity = loginActivity;
		this.platform = platform;
		this.openId = openId;
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			Log.e(LoginActivity.LOG_TAG, info.toString());
			// The whole map is stored as its toString text, not as JSON.
			loginActivity.setUserInfo(info.toString());

			// A platform other than these three gets only the user info text set, and no login is
			// started.
			if (platform == SHARE_MEDIA.QQ) {
				loginActivity.setPlatform("QQ");
				// String.valueOf turns a missing key into the text "null" rather than a null
				// field.
				loginActivity.pendingNickname = String.valueOf(info.get("screen_name"));
				loginActivity.setNickname(loginActivity.pendingNickname);
				loginActivity.pendingAvatarUrl = String.valueOf(info.get("profile_image_url"));
				loginActivity.setAvatarUrl(loginActivity.pendingAvatarUrl);
				// QQ logs in with type "3" and the openId given at construction, kept for the
				// profile step.
				loginActivity.setOpenId(openId);
				loginActivity.loginWithAccount("3", openId);
			} else if (platform == SHARE_MEDIA.WEIXIN) {
				loginActivity.setPlatform("WEIXIN");
				loginActivity.pendingNickname = String.valueOf(info.get("nickname"));
				loginActivity.setNickname(loginActivity.pendingNickname);
				loginActivity.pendingAvatarUrl = String.valueOf(info.get("headimgurl"));
				loginActivity.setAvatarUrl(loginActivity.pendingAvatarUrl);
				loginActivity.pendingOpenId = String.valueOf(info.get("unionid"));
				loginActivity.setOpenId(loginActivity.pendingOpenId);
				// WeChat logs in with type "1", and its open id comes from unionid.
				loginActivity.loginWithAccount("1", openId);
			} else if (platform == SHARE_MEDIA.SINA) {
				loginActivity.setPlatform("SINA");
				loginActivity.pendingNickname = String.valueOf(info.get("screen_name"));
				loginActivity.setNickname(loginActivity.pendingNickname);
				loginActivity.pendingAvatarUrl = String.valueOf(info.get("profile_image_url"));
				loginActivity.setAvatarUrl(loginActivity.pendingAvatarUrl);
				loginActivity.pendingOpenId = String.valueOf(info.get("uid"));
				loginActivity.setOpenId(loginActivity.pendingOpenId);
				// Sina logs in with type "2" and the uid it just stored as the open id.
				loginActivity.loginWithAccount("2", loginActivity.pendingOpenId);
			}
		}
	}

	@Override
	public void onStart() {

	}

}
