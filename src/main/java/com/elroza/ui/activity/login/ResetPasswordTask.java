/*
 * Resets a password with mobile, verification code and new password on a background thread, with
 * no progress dialog. Success toasts the server message and asks the activity manager to close the
 * registration screen. Failure only toasts and leaves the form open.
 */
package com.elroza.ui.activity.login;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;

/**
 * 验证码
 */
class ResetPasswordTask extends AsyncTask<Void, Void, Void> {
	final MobileRegistActivity activity;
	final String mobile;
	final String code;
	final String password;

	/**
	 * Starts as an empty result, so onPostExecute still has an object to read when the call
	 * throws.
	 */
	ApiResult response = new ApiResult();

	ResetPasswordTask(MobileRegistActivity activity, String mobile, String code, String password) {
		this.activity = activity;
		this.mobile = mobile;
		this.code = code;
		this.password = password;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			response = activity.accountApi.verifyCode(mobile, code, password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (response.isSuccess()) {
			Toast.makeText(activity.appContext, response.getMsg(), Toast.LENGTH_SHORT).show();
			activity.activityManager.finishActivity(activity);
		} else {
			Toast.makeText(activity.appContext, response.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

}
