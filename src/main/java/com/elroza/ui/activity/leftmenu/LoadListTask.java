/*
 * Loads one page of a left menu list in the background for LeftMenuActivity. The activity's
 * position picks the request: shares, viewed, liked or following. onPostExecute then ends the
 * refresh indicator. On success it replaces the matching adapter's items and grows the shared
 * pageSize by 10, and otherwise it shows the server's message.
 */
package com.elroza.ui.activity.leftmenu;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ArticleListResult;
import com.elroza.model.result.CommentListResult;
import com.elroza.util.StringUtil;

class LoadListTask extends AsyncTask<Void, Void, Void> {
  /**
   * There are two result fields because following returns a CommentListResult and the other lists
   * return an ArticleListResult. Both start empty, so isSuccess can still be called when the
   * request throws or was never made.
   */
  ArticleListResult listResult = new ArticleListResult();
  CommentListResult commentListResult = new CommentListResult();
  final LeftMenuActivity activity;
  final String page;
  final String pageSize;
  final String token;
  LoadListTask(final LeftMenuActivity activity, final String page, final String pageSize, final String token) {
    this.activity = activity;
    this.page = page;
    this.pageSize = pageSize;
    this.token = token;
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
  }

  @Override protected Void doInBackground(final Void... params) {
    try {
      if (activity.position == 0) {
        listResult = activity.leftMenuApi.getMyShares(page, pageSize, token);
      } else if (activity.position == 2) {
        listResult = activity.leftMenuApi.getViewed(page, pageSize, token);
      } else if (activity.position == 3) {
        listResult = activity.leftMenuApi.getLiked(page, pageSize, token);
      } else if (activity.position == 4) {
        // getFollowing takes the token first, unlike the other three calls.
        commentListResult = activity.leftMenuApi.getFollowing(token, page, pageSize);
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override protected void onPostExecute(final Void aVoid) {
    super.onPostExecute(aVoid);
    // The refresh indicator stops before the result is checked, so a failed load ends it too.
    activity.listView.onRefreshComplete();
    if (activity.position == 4) {
      if (commentListResult.isSuccess()) {
        // Starting from 10, successive successes raise it to 20 and then 30, and each refresh asks
        // for page 1 at that size.
        LeftMenuActivity.pageSize += 10;
        activity.followAdapter.setItems(commentListResult.getItems());
      } else if (StringUtil.isNotEmpty(commentListResult.getMessage()) && StringUtil.isNotBlank(commentListResult.getMessage())) {
        Toast.makeText(activity.context, commentListResult.getMessage(), Toast.LENGTH_SHORT).show();
      }
    } else {
      if (listResult.isSuccess()) {
        LeftMenuActivity.pageSize += 10;
        activity.adapter.setItems(listResult.getItems());
      } else if (StringUtil.isNotEmpty(listResult.getMessage()) && StringUtil.isNotBlank(listResult.getMessage())) {
        Toast.makeText(activity.context, listResult.getMessage(), Toast.LENGTH_SHORT).show();
      }
    }
  }
}
