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
		// Opens the published share in ShareInfoActivity, which loads it by the ID extra and
		// shares it under the TITLE and IMAGE extras, as a list row of type "3" opens it.
		activity.startActivity(new Intent(activity.context, ShareInfoActivity.class)
				.putExtra("ID", activity.shareId).putExtra("RESPONSE", activity.response)
				.putExtra("TYPE", "3").putExtra("TITLE", activity.response.getTitle())
				.putExtra("IMAGE", activity.response.getImageUrl()));
	}
}
