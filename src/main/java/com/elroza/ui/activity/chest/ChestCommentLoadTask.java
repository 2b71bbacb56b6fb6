/*
 * Runs a comment query for one article in the background, using the given token, type and comment
 * id. When the query finishes, it ends the pull-to-refresh state of the comment list.
 */
package com.elroza.ui.activity.chest;

import android.os.AsyncTask;

import com.elroza.model.result.BaseResponse;

/**
 * Fetches comments off the main thread through leftMenuApi.
 */
class ChestCommentLoadTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Replaced by the API result, or left as the empty default if the call throws.
	 */
	BaseResponse result = new BaseResponse();

	final ChestCommentActivity activity;

	final String token, type, articleId, commentId;

	ChestCommentLoadTask(ChestCommentActivity activity, String token, String type, String articleId, String commentId) {
		this.activity = activity;
		this.token = token;
		this.type = type;
		this.articleId = articleId;
		this.commentId = commentId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Void doInBackground(Void... args) {
		try {
			// An exception is only printed; no message is stored on the result.
			result = activity.leftMenuApi.getComments(token,type,articleId,commentId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Void args) {
		super.onPostExecute(args);
		// Called before success is checked, so the refresh indicator stops whether or not the
		// request worked.
		activity.commentListView.onRefreshComplete();
		if (result.isSuccess()) {

		}
	}
}
