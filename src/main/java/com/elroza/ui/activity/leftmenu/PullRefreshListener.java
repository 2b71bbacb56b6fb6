/*
 * Answers pull-down and pull-up gestures on a list alike, by calling onRefreshComplete straight
 * away. This resets the refresh header or footer without starting any load.
 */
package com.elroza.ui.activity.leftmenu;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * LikedListActivity loads nothing, so a pull only ends the refresh.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

  final LikedListActivity activity;

  PullRefreshListener(final LikedListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
    refreshView.onRefreshComplete();
  }

  @Override public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
    refreshView.onRefreshComplete();
  }
}
