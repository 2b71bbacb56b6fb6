package com.elroza.ui.activity.chest;

import android.os.AsyncTask;

import com.elroza.model.result.BaseResponse;

/**
 * Fetches comments off the main thread through appConfig.
 */
class ChestCommentLoadTask extends AsyncTask<Void, Void, Void> {

	/**
	 * The default response keeps result non-null if getComments throws.
	 */
	BaseResponse result = new BaseResponse();

	final ChestCommentActivity activity;

	final String key1, key2, key3, key4;

	ChestCommentLoadTask(ChestCommentActivity activity, String sessionId, String type, String articleId, String commentId) {
		this.activity = activity;
		this.key1 = sessionId;
		this.key2 = type;
		this.key3 = articleId;
		this.key4 = commentId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Void doInBackground(Void... args) {
		try {
			result = activity.appConfig.getComments(key1,key2,key3,key4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Void args) {
		super.onPostExecute(args);
		// Ends the pull-to-refresh state whatever the outcome, so a failed fetch does not leave
		// the list spinning.
		activity.commentListView.onRefreshComplete();
		if (result.isSuccess()) {

		}
	}
}
