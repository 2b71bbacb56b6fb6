/*
 * Shows a user's profile screen. It has a header with avatar, nickname and share, follow and fan
 * counts, a second header with two tabs, and a pull-to-refresh list of entries. The package's
 * listener and task classes read and write its package-private fields directly. RefreshListener
 * and TabCheckListener start loads through loadList, LoadListTask fills the views and adapter, and
 * FollowClickListener goes through followUser to FollowTask.
 */
package com.elroza.ui.activity.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.ContentItem;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.MineInfoAdapter;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity {

    private LinearLayout backLayout;
    CircleImageView avatarView;
    TextView nickNameView;
    TextView shareNumView;
    TextView followNumView;
    TextView fansNumView;
    CheckBox followCheckBox;

    PullToRefreshListView refreshListView;
    private View radioHeader;
    private LayoutInflater inflater;

    /**
     * Both stay empty strings unless the launching intent carries non-empty user_id and html
     * extras.
     */
    String userId = "";
    String html = "";
    MineInfoAdapter listAdapter;
    /**
     * "1" selects the share tab and "2" the like tab; TabCheckListener switches between them.
     */
    String listType = "1";
    int page = 1;
    /**
     * Grows by 10 after each successful load and is not reset on a tab switch, so a new tab is
     * requested with the size last reached.
     */
    int pageSize = 10;
    private List<ContentItem> items = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Order matters: initData needs refreshListView from initViews, and initListeners needs
        // backLayout, which initHeaderView creates inside initData.
        initViews();
        initData();
        initListeners();

        // With the refresh listener already attached, entering the refreshing state calls
        // RefreshListener, which starts the first load.
        refreshListView.setRefreshing(true);
    }

    private void initViews() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
    }

    private void initData() {
        final ListView listView = refreshListView.getRefreshableView();
        listAdapter = new MineInfoAdapter(context, items);
        refreshListView.setAdapter(listAdapter);

        initHeaderView(listView);
        initRadioHeader(listView);

        // An absent or empty extra keeps the default empty string.
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("user_id"))) {
            userId = getIntent().getStringExtra("user_id");
            Log.e("USER_ID", userId);
        }
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("html"))) {
            html = getIntent().getStringExtra("html");
            Log.e("HTML", html);
        }
    }

    private void initHeaderView(ListView listView) {
        // Inflated against the list without attaching, so it gets list layout params;
        // addHeaderView attaches it.
        View headerView = inflater.inflate(R.layout.view_mine_headers, listView, false);

        backLayout = (LinearLayout) headerView.findViewById(R.id.ll_back);

        avatarView = (CircleImageView) headerView.findViewById(R.id.civ_icon);
        nickNameView = (TextView) headerView.findViewById(R.id.tv_nick_name);
        shareNumView = (TextView) headerView.findViewById(R.id.tv_share_num);
        followNumView = (TextView) headerView.findViewById(R.id.tv_follow_num);
        fansNumView = (TextView) headerView.findViewById(R.id.tv_fans_num);

        followCheckBox = (CheckBox) headerView.findViewById(R.id.cb_followed);
        followCheckBox.setOnClickListener(new FollowClickListener(this));

        listView.setHeaderDividersEnabled(false);
        // Added first, without data and not selectable, so it stays above the tab header added
        // next.
        listView.addHeaderView(headerView, null, false);
    }

    private void initRadioHeader(ListView listView) {
        radioHeader = inflater.inflate(R.layout.view_mine_radio, listView, false);

        RadioGroup radioGroup = (RadioGroup) radioHeader.findViewById(R.id.rg_title);
        radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));

        listView.addHeaderView(radioHeader, null, false);
    }

    private void initListeners() {
        // BOTH enables pulling from either end; RefreshListener sends the same request for each.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new RefreshListener(this));
        refreshListView.setOnScrollListener(new ListScrollListener(this));
        refreshListView.setOnItemClickListener(new ItemClickListener(this));

        backLayout.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    final void loadList(String userId, String token, String listType, String html,
                        String page, String pageSize) {
        new LoadListTask(this, userId, token, listType, html, page, pageSize).execute();
    }

    final void followUser(String userId, String token, String html) {
        // Theme 0 leaves the context's default dialog theme in place; FollowTask shows and
        // dismisses the dialog.
        final ProgressDialog dialog = new ProgressDialog(context, 0);
        new FollowTask(this, dialog, userId, token, html).execute();
    }
}
