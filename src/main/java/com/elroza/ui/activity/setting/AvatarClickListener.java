/*
 * Click handler that opens the ImageUtils photo dialog for ChangeInfoActivity when the avatar is
 * tapped.
 */
package com.elroza.ui.activity.setting;

import android.view.View;

import com.elroza.util.ImageUtils;

class AvatarClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    AvatarClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageUtils.showPhotoDialog(activity);
    }
}
