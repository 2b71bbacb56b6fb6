/*
 * Opens ChangeNicknameActivity for a result using REQUEST_CODE_NICK_NAME, so
 * ChangeInfoActivity.onActivityResult can show the returned nickname.
 */
package com.elroza.ui.activity.setting;

import android.content.Intent;
import android.view.View;

class NicknameClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    NicknameClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(activity.context, ChangeNicknameActivity.class), ChangeInfoActivity.REQUEST_CODE_NICK_NAME);
    }
}
