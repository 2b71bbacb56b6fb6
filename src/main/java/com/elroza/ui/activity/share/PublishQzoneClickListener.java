/*
 * Handles a tap on the Qzone option by storing SHARE_MEDIA.QZONE as the activity's platform, then
 * starting authorization for that same value.
 */
package com.elroza.ui.activity.share;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class PublishQzoneClickListener implements View.OnClickListener {
    final PublishSuccessActivity activity;

    PublishQzoneClickListener(PublishSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.platform = SHARE_MEDIA.QZONE;
        activity.authorize(activity.platform);
    }
}
