/*
 * Phone login form that holds the number and password fields for MobileLoginClickListener to read.
 * The login button ends in doLogin, and the forgot-password text is wired to
 * ToMobileRegisterClickListener.
 */
package com.elroza.ui.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.elroza.R;
import com.elroza.ui.fragment.BaseActivity;

/**
 * 手机号登录
 */
public class MobileLoginActivity extends BaseActivity {
	EditText mobileEdit;
	EditText passwordEdit;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mobile_login);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		findViewById(R.id.btn_login).setOnClickListener(new MobileLoginClickListener(this));
		findViewById(R.id.tv_forget_password).setOnClickListener(new ToMobileRegisterClickListener(this));
	}

	void doLogin(String mobile, String password) {
		// A fresh task and progress dialog are made for each login attempt.
		new MobileLoginTask(this, new ProgressDialog(appContext), mobile, password).execute();
	}
}
