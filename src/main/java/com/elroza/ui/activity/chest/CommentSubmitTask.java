package com.elroza.ui.activity.chest;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.CommentPostResponse;

/**
 * Posts a comment behind a progress dialog. On success, the comment the server returns is appended
 * to the list.
 */
class CommentSubmitTask extends AsyncTask<Void, Void, Void> {

	CommentPostResponse result = new CommentPostResponse();

	final ChestCommentActivity activity;

	final ProgressDialog progressDialog;

	final String token, type, articleId, rating, content, commentId;

	CommentSubmitTask(ChestCommentActivity activity,
			ProgressDialog progressDialog,
			String token,
			String type,
			String articleId,
			String rating,
			String content,
			String commentId){
		// Argument order must match postComment: token, type, article, rating, content, comment id.
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.token = token;
		this.type = type;
		this.articleId = articleId;
		this.rating = rating;
		this.content = content;
		this.commentId = commentId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	protected Void doInBackground(Void... args) {
		try {
			result = activity.personalCenterApi.postComment(token, type, articleId, rating, content, commentId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage(e.getMessage());
		}
		return null;
	}

	protected void onPostExecute(Void unused) {
		super.onPostExecute(unused);
		// The dialog closes before branching, so it goes away on failure too. A failure shows the
		// server's message, or the failed request's, as a toast.
		progressDialog.dismiss();
		if (result.isSuccess()) {
			activity.commentAdapter.add(result.getComments().get(0));
		} else {
			Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
