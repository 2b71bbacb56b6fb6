/*
 * Shows one of the left menu's lists, chosen by the POSITION extra. Positions 0, 2 and 3 show
 * article lists through a LeftMenuArticleAdapter, and position 4 shows followed users through a
 * FollowAdapter. A pull-to-refresh calls loadPage, which starts a LoadListTask. That task reads
 * position to pick the request and fills whichever adapter this class created.
 */
package com.elroza.ui.activity.leftmenu;

import android.os.Bundle;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.FollowAdapter;
import com.elroza.ui.adapter.LeftMenuArticleAdapter;
import com.elroza.ui.view.headerview.HeadView;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuActivity<T> extends BaseActivity {

  private List<T> items = new ArrayList<T>();
  PullToRefreshListView listView;
  private static final String refreshType = "1";
  /**
   * Static, so it is shared by every instance. LoadListTask adds 10 after each successful load, so
   * the next refresh asks for a longer first page.
   */
  static int pageSize = 10;
  int position;
  /**
   * Only the adapter that matches position is created. LoadListTask uses adapter for positions 0,
   * 2 and 3 and followAdapter for position 4.
   */
  LeftMenuArticleAdapter adapter;
  FollowAdapter followAdapter;
  private HeadView headView;

  @Override protected void initContent(final Bundle savedInstanceState) {
    setContentView(R.layout.activity_left_menu);
    this.initViews();
    this.initList();
  }

  private void initViews() {
    headView = (HeadView) findViewById(R.id.hv_head);
    listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    listView.setOnRefreshListener(new LeftMenuRefreshListener(this));
    listView.getRefreshableView().setOnItemClickListener(new LeftMenuItemClickListener(this));
  }

  private void initList() {
    // Any position other than 0, 2, 3 or 4 leaves both adapters null and sets no title.
    position = getIntent().getIntExtra("POSITION", 0);
    Log.e("选择的是：：：：：：", position + "");
    listView.setRefreshing(true);
    switch (position) {
      case 0:
        headView.setMidText("我的分享");
        adapter = new LeftMenuArticleAdapter(context, items, imageOptions);
        listView.setAdapter(adapter);
        break;
      case 2:
        headView.setMidText("已看过的");
        adapter = new LeftMenuArticleAdapter(context, items, imageOptions);
        listView.setAdapter(adapter);
        break;
      case 3:
        headView.setMidText("我喜欢的");
        adapter = new LeftMenuArticleAdapter(context, items, imageOptions);
        listView.setAdapter(adapter);
        break;
      case 4:
        headView.setMidText("关注的人");
        followAdapter = new FollowAdapter(context, items, getToken(), imageOptions);
        listView.setAdapter(followAdapter);
        // Follow rows have no page of their own: a tap on a row's body does nothing.
        listView.getRefreshableView().setOnItemClickListener(null);
        break;
      default:
        break;
    }
  }

  /**
   * The page and size are passed through as strings, and the refresh listener always sends page
   * "1".
   */
  final void loadPage(final String token, final String page, final String size) {
    new LoadListTask(this, page, size, token).execute();
  }
}
