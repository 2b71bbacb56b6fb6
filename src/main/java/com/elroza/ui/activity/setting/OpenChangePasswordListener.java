/*
 * Opens the password-change screen for a logged-in user and the login screen otherwise. Login
 * state is checked at the moment of the click, not when the listener is built.
 */
package com.elroza.ui.activity.setting;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;

class OpenChangePasswordListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenChangePasswordListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context,
                activity.isLoggedIn() ? ChangePasswordActivity.class : LoginActivity.class));
    }
}
