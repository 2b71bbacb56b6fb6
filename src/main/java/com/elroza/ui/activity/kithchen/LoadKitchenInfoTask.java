/*
 * Fetches a kitchen item's details in the background and hides the WebView behind a progress bar
 * while it waits. On success it fills the activity's shared fields (page url, share link, title,
 * description, comment count and like state), loads the page into the WebView and sets the like
 * icon. initShare is called last, after the share link, title and description are set. The WebView
 * is shown again whether or not the call succeeded.
 */
package com.elroza.ui.activity.kithchen;

import android.os.AsyncTask;
import android.view.View;

import com.elroza.R;
import com.elroza.model.result.KitchenInfoResult;
import com.elroza.util.StringUtil;

class LoadKitchenInfoTask extends AsyncTask<Void, Void, Void> {

  /**
   * The empty default lets onPostExecute call isSuccess after a thrown request, and that check
   * then skips all loading.
   */
  KitchenInfoResult result = new KitchenInfoResult();

  final KitchenInfoActivity activity;
  final String type;
  final String itemId;
  final String page;
  final String pageSize;
  final String token;

  LoadKitchenInfoTask(final KitchenInfoActivity activity, final String type, final String itemId, final String page, final String pageSize,
      final String token) {
    this.activity = activity;
    this.type = type;
    this.itemId = itemId;
    this.page = page;
    this.pageSize = pageSize;
    this.token = token;
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
    activity.webView.setVisibility(View.GONE);
    activity.progressBar.setVisibility(View.VISIBLE);
  }

  @Override protected Void doInBackground(final Void... params) {
    try {
      result = activity.kitchenApi.getKitchenInfo(type, itemId, page, pageSize, token);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override protected void onPostExecute(final Void aVoid) {
    super.onPostExecute(aVoid);
    activity.webView.setVisibility(View.VISIBLE);
    activity.progressBar.setVisibility(View.GONE);

    if (result.isSuccess()) {
      // The WebView loads the detail url with "/app/1" appended, while shareLink keeps the bare
      // url. For example, a detail url ending in /a/7 loads .../a/7/app/1.
      activity.url = result.getDetail().getUrl() + "/app/1";
      activity.shareLink = result.getDetail().getUrl();
      activity.title = result.getDetail().getTitle();
      activity.description = result.getDetail().getPaper();
      activity.webView.loadUrl(activity.url);
      activity.commentCountView.setText(result.getDetail().getCommentNum());
      // likeState holds the like state that LikeTask later flips. "0" shows the outline icon; any
      // other value shows the solid one.
      activity.likeState = result.getDetail().getIsLike();

      if (StringUtil.isEqual(result.getDetail().getIsLike(), "0")) {
        activity.likeIcon.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red));
      } else {
        activity.likeIcon.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red_solid));
      }

      activity.initShare();
    }
  }
}
