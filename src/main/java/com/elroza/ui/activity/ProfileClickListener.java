/*
 * The profile click opens ChangeInfoActivity for a logged-in user and LoginActivity otherwise. The
 * drawer is closed after either screen is started.
 */
package com.elroza.ui.activity;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;
import com.elroza.ui.activity.setting.ChangeInfoActivity;

class ProfileClickListener implements View.OnClickListener {

	final MainActivity activity;

	ProfileClickListener(MainActivity act) {

		activity = act;

	}

	@Override
	public void onClick(View v) {

		if (activity.isLoggedIn()) {

			activity.startActivity(new Intent(activity.context,
					ChangeInfoActivity.class));

		} else {

			activity.startActivity(new Intent(activity.context,
					LoginActivity.class));

		}
		activity.dragLayout.close();

	}

}
