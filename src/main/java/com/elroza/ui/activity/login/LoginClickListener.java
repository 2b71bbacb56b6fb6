/*
 * Maps each login-screen button to an action. The QQ, WeChat and Sina buttons start authorization
 * for their platform, and the other two open the phone login or sign-up screen.
 */
package com.elroza.ui.activity.login;

import android.content.Intent;
import android.view.View;

import com.elroza.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录页按钮
 */
class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_qq:
			activity.authorize(SHARE_MEDIA.QQ);
			break;
		case R.id.btn_weixin:
			activity.authorize(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.btn_sina:
			activity.authorize(SHARE_MEDIA.SINA);
			break;
		case R.id.btn_mobile_login:
			// Stays open: MobileLoginTask closes both screens after the login.
			activity.startActivity(new Intent(activity.appContext, MobileLoginActivity.class));
			break;
		case R.id.btn_register:
			// TYPE "1" makes MobileRegistActivity show its sign-up title. This screen is then
			// closed through the activity manager.
			activity.startActivity(new Intent(activity.appContext, MobileRegistActivity.class).putExtra("TYPE", "1"));
			activity.activityManager.finishActivity(activity);
			break;
		}
	}
}
