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

	final String key1, key2, key3, key4, key5, key6;

	CommentSubmitTask(ChestCommentActivity activity,
			ProgressDialog progressDialog,
			String sessionId,
			String type,
			String articleId,
			String consume,
			String memo,
			String mobile){
		// Argument order must match postComment: session, type, article, consume, memo, mobile.
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.key1 = sessionId;
		this.key2 = type;
		this.key3 = articleId;
		this.key4 = consume;
		this.key5 = memo;
		this.key6 = mobile;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	protected Void doInBackground(Void... args) {
		try {
			result = activity.sessionStore.postComment(key1, key2, key3, key4, key5, key6);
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
