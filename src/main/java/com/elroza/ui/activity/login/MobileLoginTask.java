/*
 * Logs in with mobile and password off the main thread. onPreExecute shows the caller's progress
 * dialog, doInBackground calls the activity's accountApi, and onPostExecute dismisses the dialog
 * and toasts the server message. On success it broadcasts INTENT_RELOGIN with the result as
 * loginResponse and asks the activity manager to close the top activity twice.
 */
package com.elroza.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;

class MobileLoginTask extends AsyncTask<Void, Void, Void> {
	final MobileLoginActivity activity;
	final ProgressDialog progressDialog;
	final String mobile;
	final String password;

	/**
	 * Starts as an empty result, so onPostExecute still has an object to read when the API call
	 * throws.
	 */
	ApiResult response = new ApiResult();

	MobileLoginTask(MobileLoginActivity activity, ProgressDialog progressDialog, String mobile, String password) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.mobile = mobile;
		this.password = password;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			response = activity.accountApi.login(mobile, password);//登录
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (response.isSuccess()) {
			Toast.makeText(activity.appContext, response.getMsg(), Toast.LENGTH_SHORT).show();
			// setPackage keeps this broadcast to receivers inside this app's package.
			activity.appContext.sendBroadcast(new Intent("INTENT_RELOGIN").setPackage(activity.appContext.getPackageName()).putExtra("loginResponse", response));
			activity.activityManager.finishActivity(activity.activityManager.topActivity());
			activity.activityManager.finishActivity(activity.activityManager.topActivity());
		} else {
			Toast.makeText(activity.appContext, response.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
