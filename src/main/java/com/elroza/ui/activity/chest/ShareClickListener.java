/*
 * Opens the share panel of the activity's share service after limiting it to five platforms:
 * WeChat, WeChat Moments, QQ, Qzone and Sina.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareClickListener implements View.OnClickListener {

    final ChestDetailsActivity activity;

    ShareClickListener(ChestDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The platform list is set on every click, before openShare runs.
        activity.shareService.getConfig().setPlatforms(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.SINA);
        activity.shareService.openShare(activity, false);
    }
}
