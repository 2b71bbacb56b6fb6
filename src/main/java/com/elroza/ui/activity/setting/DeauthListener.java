/*
 * Callback for revoking a platform's authorization. It keeps the platform so that the completion
 * log can name it. onComplete only writes the platform and the status code to the error log and
 * does not touch the UI.
 */
package com.elroza.ui.activity.setting;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 取消第三方授权
 */
class DeauthListener implements SocializeListeners.SocializeClientListener {
    final SettingActivity activity;
    final SHARE_MEDIA platform;

    DeauthListener(SettingActivity activity, SHARE_MEDIA platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, SocializeEntity entity) {
        Log.e("deauth", platform + " == " + status);
    }
}
