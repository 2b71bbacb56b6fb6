/*
 * Sends a like toggle for one item in the background while a progress dialog is shown. On success
 * it reloads the WebView, shows the server's message, and flips the activity's likeState and icon
 * between the outline and solid drawables.
 */
package com.elroza.ui.activity.kithchen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.R;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.util.StringUtil;

class LikeTask extends AsyncTask<Void, Void, Void> {

  /**
   * Starts as an empty response, so onPostExecute can still call isSuccess when the network call
   * throws and this is never replaced.
   */
  FavoriteResponse result = new FavoriteResponse();

  final KitchenInfoActivity activity;
  final ProgressDialog dialog;
  final String token;
  final String type;
  final String itemId;

  LikeTask(final KitchenInfoActivity activity, final ProgressDialog dialog, final String token, final String type, final String itemId) {
    this.activity = activity;
    this.dialog = dialog;
    this.token = token;
    this.type = type;
    this.itemId = itemId;
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
    dialog.show();
  }

  @Override protected Void doInBackground(final Void... params) {
    try {
      result = activity.personalCenterApi.like(token, type, itemId);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override protected void onPostExecute(final Void aVoid) {
    super.onPostExecute(aVoid);
    // The dialog is dismissed before the result is checked, so it closes on failure too.
    dialog.dismiss();
    if (result.isSuccess()) {
      activity.webView.reload();
      Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();

      // The flip follows the same rule as LoadKitchenInfoTask: "0" becomes "1" with the solid
      // icon, and any other value becomes "0" with the outline icon.
      if (StringUtil.isEqual(activity.likeState, "0")) {
        activity.likeState = "1";
        activity.likeIcon.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red_solid));
      } else {
        activity.likeState = "0";
        activity.likeIcon.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red));
      }
    }
  }
}
