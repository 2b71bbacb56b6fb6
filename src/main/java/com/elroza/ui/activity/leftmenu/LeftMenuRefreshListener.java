package com.elroza.ui.activity.leftmenu;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both pull directions reload page "1" with the shared pageSize. Since that grows after each
 * success, pulling up fetches a larger list rather than a next page.
 */
class LeftMenuRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

  final LeftMenuActivity activity;

  LeftMenuRefreshListener(final LeftMenuActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
    activity.loadPage(activity.getToken(), "1", String.valueOf(LeftMenuActivity.pageSize));
  }

  @Override public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
    activity.loadPage(activity.getToken(), "1", String.valueOf(LeftMenuActivity.pageSize));
  }
}
