package com.elroza.ui.activity.share;

import android.view.View;

/**
 * Opens sharing from the header's right button. Share content exists only after configureShareSdk
 * ran on a successful load.
 */
class ShareInfoShareListener implements View.OnClickListener {
	final ShareInfoActivity activity;

	ShareInfoShareListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 设置分享平台
		activity.shareService.c()
				.setPlatforms(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE,
						com.umeng.socialize.bean.SHARE_MEDIA.QQ, com.umeng.socialize.bean.SHARE_MEDIA.QZONE,
						com.umeng.socialize.bean.SHARE_MEDIA.SINA);
		activity.shareService.openShare(activity, false);
	}
}
