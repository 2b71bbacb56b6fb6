/*
 * Confirm handler for the logout dialog. It closes the dialog first, then calls the activity's
 * logout.
 */
package com.elroza.ui.activity.setting;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.logout();
    }
}
