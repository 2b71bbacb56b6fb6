/*
 * Sends the platform type and account id to thirdLogin in the background. Back on the main thread,
 * it either broadcasts the result as INTENT_RELOGIN within this app's package or opens
 * RegisterActivity with PLATFORM set to the type. In both branches the login screen is closed
 * afterwards.
 */
package com.elroza.ui.activity.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;

/**
 * 第三方登录: a known account is logged in; an unknown one goes on to finish its profile.
 */
class ThirdLoginTask extends AsyncTask<Void, Void, Void> {
	final LoginActivity activity;
	final String type;
	final String openId;

	/**
	 * If thirdLogin throws, this default result decides which branch onPostExecute takes.
	 */
	ApiResult response = new ApiResult();

	ThirdLoginTask(LoginActivity activity, String type, String openId) {
		this.activity = activity;
		this.type = type;
		this.openId = openId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			response = activity.accountApi.thirdLogin(type, openId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The server message is toasted before branching, whatever the outcome.
		Toast.makeText(activity.appContext, response.getMsg(), Toast.LENGTH_SHORT).show();
		if (response.isSuccess()) {
			activity.appContext.sendBroadcast(new Intent("INTENT_RELOGIN").setPackage(activity.appContext.getPackageName()).putExtra("loginResponse", response));
		} else {
			activity.startActivity(new Intent(activity.appContext, RegisterActivity.class).putExtra("PLATFORM", type));
		}
		activity.activityManager.finishActivity(activity);
	}
}
