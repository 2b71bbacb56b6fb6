/*
 * Checks the activity's login state on each click. A logged-in user gets the logout confirmation
 * from showLogoutDialog; anyone else is sent to LoginActivity.
 */
package com.elroza.ui.activity.setting;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;

/**
 * 注销 when logged in, 登录 otherwise.
 */
class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLoggedIn())
            activity.showLogoutDialog();
        else activity.startActivity(new Intent(activity.context, LoginActivity.class));
    }
}
