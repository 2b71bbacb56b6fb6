/*
 * On a tap of the header's right button, limits the share panel to WeChat, WeChat circle, QQ,
 * QZone and Sina, then opens it with the content configureShareSdk set.
 */
package com.elroza.ui.activity.share;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareInfoShareListener implements View.OnClickListener {
	final ShareInfoActivity activity;

	ShareInfoShareListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 设置分享平台
		activity.shareService.getConfig()
				.setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
						SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
						SHARE_MEDIA.SINA);
		activity.shareService.openShare(activity, false);
	}
}
