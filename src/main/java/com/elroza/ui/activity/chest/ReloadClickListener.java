package com.elroza.ui.activity.chest;

import android.view.View;

/**
 * Retry button: reloads comments for the current article using the user's token.
 */
class ReloadClickListener implements View.OnClickListener{

	final ChestDetailsActivity activity;

	ReloadClickListener(ChestDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.loadComments(
            activity.getToken(),
            activity.type,
            activity.articleId);
	}
}
