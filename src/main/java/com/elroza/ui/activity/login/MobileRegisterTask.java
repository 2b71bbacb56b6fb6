/*
 * Registers a mobile number with password and verification code on a background thread, with the
 * given progress dialog shown around the call. Success toasts the server message, opens
 * RegisterActivity and finishes the current screen. Failure only toasts the message and leaves the
 * form open for another try.
 */
package com.elroza.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;

class MobileRegisterTask extends AsyncTask<Void, Void, Void> {
	final MobileRegistActivity activity;
	final ProgressDialog progressDialog;
	final String mobile;
	final String password;
	final String code;

	ApiResult response = new ApiResult();

	MobileRegisterTask(MobileRegistActivity activity, ProgressDialog progressDialog, String mobile, String password, String code) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.mobile = mobile;
		this.password = password;
		this.code = code;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			response = activity.accountApi.register(mobile, password, code);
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
			activity.startActivity(new Intent(activity.appContext, RegisterActivity.class));
			activity.finish();
		} else {
			Toast.makeText(activity.appContext, response.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
