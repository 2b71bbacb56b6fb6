/*
 * Shows a liked-items list on the shared left menu layout. The header view supplies the title, and
 * a ReplyAdapter backs the list over an Article list that starts empty. Refreshes in both pull
 * directions go to a PullRefreshListener built with this activity.
 */
package com.elroza.ui.activity.leftmenu;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.Article;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.ReplyAdapter;
import com.elroza.ui.view.headerview.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Liked-items list that reuses the left menu layout, with a ReplyAdapter over Article items.
 */
public class LikedListActivity extends BaseActivity {

    private static final String defaultPageSize = "10";
    private PullToRefreshListView listView;
    private HeadView headView;
    private BaseAdapter adapter;
    private List<Article> items = new ArrayList<Article>();

    @Override
    protected void initContent(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_left_menu);
        initViews();
        initData();
    }

    private void initViews() {
        headView = (HeadView) findViewById(R.id.hv_head);
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH lets the list be pulled down at the top and pulled up at the bottom.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    private void initData() {
        headView.setMidText("我喜欢的");
        // The adapter is created before any data arrives, over the empty items list.
        adapter = new ReplyAdapter(context, items);
        listView.setAdapter(adapter);
    }

  private void loadPage(final String type, final String token, final String pageSize) {
    // A new dialog is built on each call and handed, together with this activity, to a fresh
    // ProgressTask.
    ProgressDialog dialog = new ProgressDialog(context, 0);
    new ProgressTask(this, dialog).execute();
  }
}
