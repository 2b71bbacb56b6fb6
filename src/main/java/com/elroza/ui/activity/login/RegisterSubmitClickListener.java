/*
 * Validates the phone register or reset form and routes by the activity's type. The code, password
 * and confirmation must be filled and the two passwords must match, checked in that order. For
 * type "1" it passes mobile, the confirmed password and the code to RegisterActivity as extras
 * with TYPE "1" and finishes this screen.
 */
package com.elroza.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elroza.util.StringUtil;

/**
 * 提交注册
 */
class RegisterSubmitClickListener implements View.OnClickListener {
	final MobileRegistActivity activity;

	RegisterSubmitClickListener(MobileRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = activity.mobileEdit.getText().toString();
		String verifyCode = activity.codeEdit.getText().toString();
		String pwd = activity.pwdEdit.getText().toString();
		String submitPwd = activity.submitPwdEdit.getText().toString();

		// Checks stop at the first failing field. An empty code together with an empty password
		// shows only the code prompt.
		if (StringUtil.isEmpty(verifyCode) && StringUtil.isBlank(verifyCode)) {
			Toast.makeText(activity.appContext, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(pwd) && StringUtil.isBlank(pwd)) {
			Toast.makeText(activity.appContext, "请输入密码", Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(submitPwd) && StringUtil.isBlank(submitPwd)) {
			Toast.makeText(activity.appContext, "请输入确认密码", Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEqual(pwd, submitPwd)) {
			if (StringUtil.isEqual(activity.type, "1")) {
				// The phone number is not checked on this path and is forwarded as typed, even if
				// empty.
				activity.startActivity(new Intent(activity.appContext, RegisterActivity.class).putExtra("MOBILE", mobile).putExtra("PASSWORD", submitPwd).putExtra("CODE", verifyCode).putExtra("TYPE", "1"));
				activity.finish();
			} else {
				// Other types need a phone number and reset the password directly from this page.
				if (StringUtil.isEmpty(mobile) && StringUtil.isBlank(mobile)) {
					Toast.makeText(activity.appContext, "请输入手机号", Toast.LENGTH_SHORT).show();
				} else {
					// pwd equals submitPwd at this point, since the mismatch branch was already
					// excluded.
					activity.resetPassword(mobile, pwd, verifyCode);
				}
			}
		} else {
			Toast.makeText(activity.appContext, "密码与确认密码不一致", Toast.LENGTH_SHORT).show();
		}
	}

}
