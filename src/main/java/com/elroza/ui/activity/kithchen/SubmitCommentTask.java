/*
 * Posts a comment with its star count in the background while a progress dialog is shown. On
 * success it hands the stars and text back to the caller as the STARS and TEXT result extras and
 * finishes the comment screen. On failure the dialog closes and the screen stays open.
 */
package com.elroza.ui.activity.kithchen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.elroza.model.result.CommentPostResponse;

class SubmitCommentTask extends AsyncTask<Void, Void, Void> {

  /**
   * The empty default lets isSuccess be checked even when the request throws.
   */
  CommentPostResponse result = new CommentPostResponse();

  final ToCommentActivity activity;
  final ProgressDialog dialog;
  final String token;
  final String type;
  final String articleId;
  final String stars;
  final String text;
  final String commentId;

  SubmitCommentTask(final ToCommentActivity activity, final ProgressDialog dialog, final String token, final String type, final String articleId, final String stars, final String text,
      final String commentId) {
    this.activity = activity;
    this.dialog = dialog;
    this.token = token;
    this.type = type;
    this.articleId = articleId;
    this.stars = stars;
    this.text = text;
    this.commentId = commentId;
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
    dialog.show();
  }

  @Override protected Void doInBackground(final Void... params) {
    try {
      result = activity.personalCenterApi.postComment(token, type, articleId, stars, text, commentId);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override protected void onPostExecute(final Void aVoid) {
    super.onPostExecute(aVoid);
    dialog.dismiss();
    if (result.isSuccess()) {
      // The extras repeat the values this task sent, not anything read from the server response.
      activity.setResult(activity.RESULT_OK, new Intent().putExtra("STARS", this.stars).putExtra("TEXT", this.text));
      activity.finish();
    }
  }
}
