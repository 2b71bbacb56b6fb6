package com.elroza.ui.activity.share;

import android.os.Bundle;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elroza.R;
import com.elroza.model.response.ShareInfo;
import com.elroza.ui.activity.BaseActivity;

/**
 * Shown after a share is published (extra RESPONSE, the server's ShareInfo). Opens the new post,
 * or sends it to Sina, QZone or WeChat Moments.
 */
public class PublishSuccessActivity extends BaseActivity {

	SHARE_MEDIA platform;
	String shareId;
	ShareInfo response;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_publish_success);
		response = (ShareInfo) getIntent().getSerializableExtra("RESPONSE");
		shareId = response.getShareId();
		((TextView) findViewById(R.id.tv_title)).setText(response.getTitle());

		findViewById(R.id.btn_view).setOnClickListener(new PublishSuccessClickListener(this));
		findViewById(R.id.btn_sina).setOnClickListener(new PublishSinaClickListener(this));
		findViewById(R.id.btn_qzone).setOnClickListener(new PublishQzoneClickListener(this));
		findViewById(R.id.btn_circle).setOnClickListener(new PublishWeixinCircleListener(this));
	}

	/**
	 * Posts the title, link and cover of the new share to the platform; the SDK asks the user to
	 * authorize first when needed, and PublishSnsPostListener toasts the outcome.
	 */
	void authorize(SHARE_MEDIA platform) {
		shareService.setShareContent(response.getTitle() + " " + response.getUrl());
		shareService.setShareImage(new UMImage(context, response.getImageUrl()));
		shareService.directShare(context, platform, new PublishSnsPostListener(this));
	}
}
