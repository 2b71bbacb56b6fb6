package com.elroza.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;

/**
 * Both refresh callbacks repeat the search with the fragment's current keyword, type, page and
 * pageSize.
 */
class SearchRefreshListener implements g.f<ListView> {
  final SearchFragment searchFragment;

  SearchRefreshListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void a(g<ListView> refreshView) {
    searchFragment.startSearch(searchFragment.getToken(), searchFragment.keyword, searchFragment.type, String.valueOf(searchFragment.page),
        String.valueOf(searchFragment.pageSize));
  }

  @Override
  public void b(g<ListView> refreshView) {
    searchFragment.startSearch(searchFragment.getToken(), searchFragment.keyword, searchFragment.type, String.valueOf(searchFragment.page),
        String.valueOf(searchFragment.pageSize));
  }

}
