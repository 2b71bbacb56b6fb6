/*
 * Reports the outcome of a social share as a short toast. Only status 200 counts as success. Any
 * other code shows the failure text with the code in brackets, so 40000 ends in "[40000]". onStart
 * does nothing.
 */
package com.elroza.ui.activity.share;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PublishSnsPostListener implements SocializeListeners.SnsPostListener {
    final PublishSuccessActivity activity;

    PublishSnsPostListener(PublishSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        String showText = "分享失败 [" + stCode + "]";
        if(stCode == 200){
            showText = "分享成功";
        }
        Toast.makeText(activity.context, showText,
                Toast.LENGTH_SHORT).show();
    }
}
