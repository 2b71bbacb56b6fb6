/*
 * Opens the profile editor for a logged-in user and the login screen otherwise. Login state is
 * read on each click, so the target follows any login or logout in between.
 */
package com.elroza.ui.activity.setting;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;

class OpenProfileListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenProfileListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context,
                activity.isLoggedIn() ? ChangeInfoActivity.class : LoginActivity.class));
    }
}
