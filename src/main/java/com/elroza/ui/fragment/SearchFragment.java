/*
 * Search results list. The KEYWORD and TYPE arguments, or a later call to search, set the query.
 * startSearch runs a SearchTask with the token, page and pageSize, and the task fills the adapter.
 * A pull up or down on the list repeats the same query through SearchRefreshListener, and tapping
 * a row opens a detail screen chosen by type.
 */
package com.elroza.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.Notice;
import com.elroza.model.result.SearchData;
import com.elroza.ui.adapter.SearchAdapter;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {
  public static final String    TITLE_KEY = "title";

  PullToRefreshListView         listView;
  SearchAdapter                 adapter;
  String keyword;
  String type;

  /**
   * page stays 1 while pageSize grows by 10 after each successful search, so more rows come from
   * asking again for the first page.
   */
  int                           page = 1;
  int                           pageSize = 10;
  
  private List<Notice> items         = new ArrayList<Notice>();
  /**
   * Same as the base options except that no EXACTLY scaling is set, so list images use the
   * library's default scale type.
   */
  private DisplayImageOptions                     listImageOptions =  new DisplayImageOptions.Builder()
  .showImageOnLoading(R.color.text_white)
  .showImageForEmptyUri(R.color.text_white)
  .cacheInMemory(true)
  .cacheOnDisk(true)
  .bitmapConfig(Bitmap.Config.RGB_565)
  .build();

  public SearchFragment() {
    super(R.layout.fragment_search);
  }

  @Override
  protected void initContent(Bundle savedInstanceState) {
    // Views come first because the search that loadArguments may start works on listView and
    // adapter when it finishes.
    initViews();
    loadArguments();
    bindListeners();
  }

  private void initViews() {
    this.listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
    // Starts empty; each result comes with the type it was searched with (SearchTask).
    this.adapter = new SearchAdapter(context, new SearchData(), listImageOptions, type);
    this.listView.setAdapter(adapter);
  }

  private void loadArguments() {
    // Without arguments, or with an empty keyword or type, nothing is searched until search is
    // called.
    if (getArguments() != null) {
      keyword = getArguments().getString("KEYWORD");
      type = getArguments().getString("TYPE");

      // Both values must be non-empty, because the query needs a keyword and the type decides how
      // rows are read.
      if (StringUtil.isNotEmpty(keyword) && StringUtil.isNotEmpty(type)) {
        startSearch(getToken(), keyword, type, String.valueOf(page), String.valueOf(pageSize));
      }
    }
  }

  private void bindListeners() {
    listView.setOnRefreshListener(new SearchRefreshListener(this));
    listView.setOnItemClickListener(new SearchItemClickListener(this));
  }

  void startSearch(String token, String keyword, String type, String page, String pageSize) {
    new SearchTask(this, token, keyword, type, page, pageSize).execute();
  }

  /**
   * Keeps the keyword and searchType (as type) and searches with them.
   */
  public void search(Context activity, String keyword, String searchType) {
    // The query is kept so that later pulls on the list repeat it.
    this.keyword = keyword;
    this.type = searchType;
    startSearch(getToken(), keyword, type, String.valueOf(page), String.valueOf(pageSize));
  }
  
  @Override
  public void onResume() {
    super.onResume();
  }
}
