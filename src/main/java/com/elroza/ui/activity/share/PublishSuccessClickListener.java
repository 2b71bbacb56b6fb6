package com.elroza.ui.activity.share;

import android.content.Intent;
import android.view.View;

class PublishSuccessClickListener implements View.OnClickListener {
	final PublishSuccessActivity activity;

	PublishSuccessClickListener(PublishSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the published share in ShareInfoActivity, which loads it by the ID extra.
		activity.startActivity(new Intent(activity.context, ShareInfoActivity.class)
				.putExtra("ID", activity.shareId).putExtra("RESPONSE", activity.response));
	}
}
