/*
 * On each click, reads the phone number and password from the activity's fields. A missing value
 * gets a short toast; otherwise both strings go unchanged to doLogin.
 */
package com.elroza.ui.activity.login;

import android.view.View;
import android.widget.Toast;

import com.elroza.util.StringUtil;

/**
 * 网络登录
 */
class MobileLoginClickListener implements View.OnClickListener {
	final MobileLoginActivity activity;

	MobileLoginClickListener(MobileLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Text is read at click time, so any edit made before the tap is included.
		String mobile = activity.mobileEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// Checks run in order, phone before password, so a click reports at most one message.
		if (StringUtil.isEmpty(mobile) && StringUtil.isBlank(mobile)) {
			Toast.makeText(activity.appContext, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(password) && StringUtil.isBlank(password)) {
			Toast.makeText(activity.appContext, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			activity.doLogin(mobile, password);
		}
	}

}
