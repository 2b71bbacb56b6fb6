/*
 * On tap, opens MobileRegistActivity with TYPE "2", so that screen takes its non-"1" path and
 * resets a password. This screen is not finished.
 */
package com.elroza.ui.activity.login;

import android.content.Intent;
import android.view.View;

/**
 * 去注册页
 */
class ToMobileRegisterClickListener implements View.OnClickListener {
	final MobileLoginActivity activity;

	ToMobileRegisterClickListener(MobileLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.appContext, MobileRegistActivity.class).putExtra("TYPE", "2"));
	}

}
