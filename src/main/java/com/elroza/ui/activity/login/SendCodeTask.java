/*
 * Requests a verification code for the mobile and type in the background and toasts the server
 * message. Only on success does it start the activity's VerifyCodeTimer, so a failed send leaves
 * no countdown running.
 */
package com.elroza.ui.activity.login;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;

class SendCodeTask extends AsyncTask<Void, Void, Void> {
	final MobileRegistActivity activity;
	final String mobile;
	final String type;

	ApiResult response = new ApiResult();

	SendCodeTask(MobileRegistActivity activity, String mobile, String type) {
		this.activity = activity;
		this.mobile = mobile;
		this.type = type;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			response = activity.accountApi.sendCode(mobile, type);//发验证码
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
			// 60000 ms total with 1000 ms steps gives a sixty-second countdown ticking once per
			// second.
			activity.new VerifyCodeTimer(60000L, 1000L).start();
		} else {
			Toast.makeText(activity.appContext, response.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
