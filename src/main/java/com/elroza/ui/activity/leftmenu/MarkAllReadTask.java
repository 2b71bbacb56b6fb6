/*
 * Sends the mark-all-read request off the main thread, then works back on the main thread. On
 * success it refreshes the pager's lists, and in every case it shows any message the server sent.
 * The result field is read in onPostExecute whether or not the request returned.
 */
package com.elroza.ui.activity.leftmenu;

import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.result.ApiResult;
import com.elroza.ui.fragment.BaseActivity;
import com.elroza.util.StringUtil;

/**
 * Marks all messages read (allRead), then reloads each message page the pager holds.
 */
class MarkAllReadTask extends AsyncTask<Void, Void, Void> {
  /**
   * Replaced only when markAllRead returns; if the call throws, this default is the result that
   * onPostExecute checks.
   */
  ApiResult result = new ApiResult();
  final BaseActivity activity;
  final String token;

  MarkAllReadTask(final BaseActivity activity, final String token) {
    this.activity = activity;
    this.token = token;
  }

  @Override protected Void doInBackground(final Void... params) {
    try {
      result = activity.leftMenuApi.markAllRead(token);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override protected void onPostExecute(final Void aVoid) {
    super.onPostExecute(aVoid);
    if (result.isSuccess()) {
      final ViewGroup pager = (ViewGroup) activity.findViewById(R.id.pager);
      // setRefreshing(true) starts each page's own pull-to-refresh load. Every child the pager
      // holds must contain a pull_refresh_list view.
      for (int i = 0; i < pager.getChildCount(); i++) {
        ((PullToRefreshListView) pager.getChildAt(i).findViewById(R.id.pull_refresh_list)).setRefreshing(true);
      }
    }
    // The toast is not tied to success: any non-empty server message is shown after a failure too.
    if (StringUtil.isNotEmpty(result.getMessage())) {
      Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
