package com.elroza.ui.fragment;

import android.os.AsyncTask;

import com.elroza.model.result.SearchData;

class SearchTask extends AsyncTask<Void, Void, Void> {
  final SearchFragment        searchFragment;
  /**
   * Starts as an empty result so onPostExecute can still check it when search throws.
   */
  SearchData                  result   =  new SearchData();
  final String token;
  final String keyword;
  final String type;
  final String page;
  final String pageSize;

  SearchTask(SearchFragment searchFragment, String token, String keyword, String type, String page, String pageSize) {
    super();
    this.searchFragment = searchFragment;
    this.token = token;
    this.keyword = keyword;
    this.type = type;
    this.page = page;
    this.pageSize = pageSize;
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {
      result = searchFragment.chestApi.search(token, keyword, type, page, pageSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    // Runs on every completion, whether or not the search succeeded.
    searchFragment.listView.onRefreshComplete();
    if (this.result.isSuccess()) {
      // The next request asks page 1 for ten more rows (10, then 20), and the adapter receives the
      // whole result with this task's type ("1" articles, else products), replacing the old rows.
      searchFragment.pageSize += 10;
      searchFragment.adapter.setData(this.result, type);
    }
  }
}
