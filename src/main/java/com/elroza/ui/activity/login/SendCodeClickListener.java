/*
 * Sends a verification code to the typed phone number, tagged with the screen's type, once a
 * number has been entered; an empty entry only shows a prompt.
 */
package com.elroza.ui.activity.login;

import android.view.View;
import android.widget.Toast;

import com.elroza.util.StringUtil;

/**
 * 发验证码
 */
class SendCodeClickListener implements View.OnClickListener {
	final MobileRegistActivity activity;

	SendCodeClickListener(MobileRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = activity.mobileEdit.getText().toString();
		if (StringUtil.isEmpty(mobile) && StringUtil.isBlank(mobile)) {
			Toast.makeText(activity.appContext, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else {
			activity.sendVerifyCode(mobile, activity.type);//发送验证码
		}
	}

}
