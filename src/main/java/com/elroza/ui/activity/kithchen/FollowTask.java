/*
 * Runs one follow request off the UI thread. The progress dialog shows first, then
 * shareApi.followUser runs in the background with the user id, token and html. Back on the UI
 * thread, the dialog closes and the result decides between a reload and a toast. Like any
 * AsyncTask, an instance can be executed only once.
 */
package com.elroza.ui.activity.kithchen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;
import com.elroza.util.StringUtil;

/**
 * Follows a user through shareApi and reloads the page when it succeeds.
 */
class FollowTask extends AsyncTask<Void, Void, Void> {

  /**
   * Starts as an empty ApiResult, so if followUser throws, onPostExecute still has a result. Its
   * error is null, so isSuccess returns false.
   */
  ApiResult result = new ApiResult();

  final KitchenInfoActivity activity;
  final ProgressDialog dialog;
  final String userId;
  final String token;
  final String html;

  FollowTask(final KitchenInfoActivity activity, final ProgressDialog dialog, final String userId, final String token, final String html) {
    this.activity = activity;
    this.dialog = dialog;
    this.userId = userId;
    this.token = token;
    this.html = html;
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
    dialog.show();
  }

  @Override protected Void doInBackground(final Void... params) {
    try {
      // An exception here is only printed, which leaves result as the empty default.
      result = activity.shareApi.followUser(userId, token, html);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override protected void onPostExecute(final Void aVoid) {
    super.onPostExecute(aVoid);
    // Dismissed first, so the dialog closes whatever the outcome.
    dialog.dismiss();
    // On success, the server message is shown and the web view reloads to show the new follow
    // state.
    if (result.isSuccess()) {
      Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
      activity.webView.reload();
    } else if (StringUtil.isNotEmpty(result.getMessage()) && StringUtil.isNotBlank(result.getMessage())) {
      Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
