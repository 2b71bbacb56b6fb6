/*
 * Pull-to-refresh handler for the search list. Both pull directions rerun the fragment's current
 * query with its stored token, keyword, type, page and pageSize. A pull up therefore loads a
 * larger first page rather than the next page.
 */
package com.elroza.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final SearchFragment searchFragment;

  SearchRefreshListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    searchFragment.startSearch(searchFragment.getToken(), searchFragment.keyword, searchFragment.type, String.valueOf(searchFragment.page),
        String.valueOf(searchFragment.pageSize));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    searchFragment.startSearch(searchFragment.getToken(), searchFragment.keyword, searchFragment.type, String.valueOf(searchFragment.page),
        String.valueOf(searchFragment.pageSize));
  }

}
