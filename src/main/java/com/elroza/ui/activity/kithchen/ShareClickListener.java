/*
 * When tapped, limits the activity's share service to the five listed SHARE_MEDIA platforms, then
 * opens its share panel over the kitchen activity.
 */
package com.elroza.ui.activity.kithchen;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareClickListener implements View.OnClickListener {

  final KitchenInfoActivity activity;

  ShareClickListener(final KitchenInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(final View v) {
    // 要分享的平台
    activity.shareService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
    // 显示分享面板
    activity.shareService.openShare(activity, false);
  }
}
