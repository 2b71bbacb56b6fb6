/*
 * Login screen that sends five buttons through one LoginClickListener. From there a user starts
 * either a third-party flow or the phone screens. In the third-party flow, authorize leads to
 * AuthListener, which fetches the profile, and loginWithAccount then runs ThirdLoginTask with the
 * platform type and account id. setUserInfo and setPlatform write through to the settings store,
 * and setOpenId writes through the base class's setUserId.
 */
package com.elroza.ui.activity.login;

import android.os.Bundle;

import com.elroza.R;
import com.elroza.ui.fragment.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 登录: QQ, 微信, 微博, 手机号登录, 注册
 */
public class LoginActivity extends BaseActivity {
	static final String LOG_TAG = "LoginActivity";

	String pendingNickname;
	String pendingAvatarUrl;
	String pendingOpenId;

	UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		// One listener instance serves every button and tells them apart by view id.
		LoginClickListener listener = new LoginClickListener(this);
		findViewById(R.id.btn_qq).setOnClickListener(listener);
		findViewById(R.id.btn_weixin).setOnClickListener(listener);
		findViewById(R.id.btn_sina).setOnClickListener(listener);
		findViewById(R.id.btn_mobile_login).setOnClickListener(listener);
		findViewById(R.id.btn_register).setOnClickListener(listener);
	}

	/**
	 * 第三方授权, 再取用户信息
	 */
	void authorize(SHARE_MEDIA platform) {
		socialService.doOauthVerify(this, platform, new AuthListener(this));
	}

	void setUserInfo(String info) {
		settingsStore.loginInfo().set(info);
	}

	void setPlatform(String platform) {
		settingsStore.loginPlatform().set(platform);
	}

	/**
	 * The third-party account id that the profile step sends as openid; not the session token.
	 */
	void setOpenId(String id) {
		setUserId(id);
	}

	void loginWithAccount(String type, String id) {
		// A new task is built on every call, because an AsyncTask instance can be executed only
		// once.
		new ThirdLoginTask(this, type, id).execute();
	}
}
