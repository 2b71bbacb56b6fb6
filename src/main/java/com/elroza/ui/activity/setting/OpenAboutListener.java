/*
 * Opens the in-app web browser on the about page. It passes SettingActivity's URL and title
 * constants and a TYPE of ABOUTS as extras.
 */
package com.elroza.ui.activity.setting;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.chest.WebBrowserActivity;

class OpenAboutListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenAboutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, WebBrowserActivity.class)
                .putExtra("URL", SettingActivity.ABOUT_URL)
                .putExtra("TITLE", SettingActivity.ABOUT_TITLE).putExtra("TYPE", "ABOUTS"));
    }
}
