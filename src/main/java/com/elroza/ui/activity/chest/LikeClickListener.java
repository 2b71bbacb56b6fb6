package com.elroza.ui.activity.chest;

import android.view.View;

/**
 * Like area: toggles the like on the current article using the user's token.
 */
class LikeClickListener implements View.OnClickListener{

	final ChestDetailsActivity activity;

	LikeClickListener(ChestDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.toggleLike(
            activity.getToken(),
            activity.type,
            activity.articleId);
	}
}
