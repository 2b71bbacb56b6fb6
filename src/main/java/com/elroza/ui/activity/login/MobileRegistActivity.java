/*
 * Serves both the phone sign-up and the password-recovery form, choosing the header title from the
 * TYPE extra. The send-code button is wired to SendCodeClickListener and the submit button to
 * RegisterSubmitClickListener. Both reach this activity's fields. sendVerifyCode and resetPassword
 * each start a fresh task. VerifyCodeTimer is an inner class so that it can drive sendCodeButton
 * directly.
 */
package com.elroza.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.elroza.R;
import com.elroza.ui.fragment.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.util.StringUtil;

/**
 * 手机号注册 (TYPE "1") 或找回密码 (TYPE "2")
 */
public class MobileRegistActivity extends BaseActivity {
	EditText mobileEdit;
	EditText codeEdit;
	EditText pwdEdit;
	EditText submitPwdEdit;
	Button sendCodeButton;
	String type;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mobile_regist);
		// Only a TYPE that isEqual matches to "1" gets the sign-up title; every other value shows
		// the recovery title.
		type = getIntent().getStringExtra("TYPE");
		((HeadView) findViewById(R.id.hv_head)).setMidText(StringUtil.isEqual(type, "1") ? "注册" : "找回密码");
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		codeEdit = (EditText) findViewById(R.id.et_code);
		pwdEdit = (EditText) findViewById(R.id.et_pwd);
		submitPwdEdit = (EditText) findViewById(R.id.et_submit_pwd);
		sendCodeButton = (Button) findViewById(R.id.btn_send_code);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.btn_submit).setOnClickListener(new RegisterSubmitClickListener(this));
	}

	void sendVerifyCode(String mobile, String type) {
		new SendCodeTask(this, mobile, type).execute();
	}

	void resetPassword(String mobile, String pwd, String code) {
		// The arguments are reordered here. This method takes the password before the code, while
		// ResetPasswordTask takes the code before the password.
		new ResetPasswordTask(this, mobile, code, pwd).execute();
	}

	/**
	 * 倒计时: the send button stays off until it ends.
	 */
	class VerifyCodeTimer extends CountDownTimer {
		VerifyCodeTimer(long millisInFuture, long interval) {
			super(millisInFuture, interval);
			// The button is disabled as soon as the timer is built, not when start is called. It
			// comes back on only in onFinish.
			sendCodeButton.setEnabled(false);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, e.g. 59500 ms left shows as 59秒.
			sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
		}

		@Override
		public void onFinish() {
			// Re-enables the button and restores its label from resources, replacing the last
			// countdown text.
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText(R.string.login_send_code);
		}
	}
}
