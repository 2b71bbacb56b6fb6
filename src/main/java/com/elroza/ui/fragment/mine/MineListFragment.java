/*
 * Shows the user's profile screen as a pull-to-refresh list. Two header rows hold the avatar, name
 * and counts and a pair of sort buttons, and the content items follow. Every load goes through
 * loadData, which starts a LoadMineTask. ListRefreshListener calls it on pulls, while
 * TabCheckedListener and ReloginReceiver start a refresh on the list, which leads back to that
 * listener. The helper classes in this package read and write the package-private fields directly,
 * so sortType, page and pageSize act as shared request state.
 */
package com.elroza.ui.fragment.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.ContentItem;
import com.elroza.ui.adapter.MineInfoAdapter;
import com.elroza.ui.fragment.BaseFragment;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class  MineListFragment extends BaseFragment {
    /**
     * Package-private so that the task and the listeners can start or stop its refresh indicator.
     */
    PullToRefreshListView refreshList;

    private RadioGroup radioGroup;
    private View radioHeaderView;

    /**
     * Set by addUserHeader and filled in by LoadMineTask after a successful load.
     */
    CircleImageView avatarView;
    TextView nickNameView;
    TextView shareNumView;
    TextView followNumView;
    TextView fansNumView;

    MineInfoAdapter contentAdapter;

    /**
     * Sent unchanged with every request; nothing in this package assigns userId or html.
     */
    String userId = "";
    String html = "";
    /**
     * Holds "1" or "2", set by TabCheckedListener when a sort button is checked.
     */
    String sortType = "1";
    /**
     * Sent as strings by ListRefreshListener; of these two, only pageSize is ever changed, by
     * LoadMineTask.
     */
    int page = 1;
    int pageSize = 10;

    private LayoutInflater inflater;

    private List<ContentItem> items = new ArrayList<>();

    public MineListFragment() {
        super(R.layout.fragment_mine);

    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Must stay paired with unregisterReceiver in onDestroyView(), which throws if the receiver was never
        // registered.
        context.registerReceiver(reloginReceiver, new IntentFilter("INTENT_RELOGIN"));
        // The inflater must exist before initAdapter inflates the two header layouts.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initRefreshList();
        // Needs refreshList from initRefreshList. It adds the user header before the radio header,
        // so they appear in that order above the items.
        initAdapter();
        bindListeners();

        // Starts the first load through the refresh listener, so bindListeners must run before
        // this line.
        refreshList.setRefreshing(true);
    }

    private void initRefreshList() {
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        refreshList.getRefreshableView().setHeaderDividersEnabled(false);
    }

    private void initAdapter() {
        ListView listView = refreshList.getRefreshableView();
        contentAdapter = new MineInfoAdapter(context, items);
        refreshList.setAdapter(contentAdapter);

        addUserHeader(listView);
        addRadioHeader(listView);
    }

    private void addUserHeader(ListView listView) {
        // Inflated against the list with attachToRoot false, so the layout parameters come from
        // the list while addHeaderView does the attaching.
        View userHeaderView = inflater.inflate(R.layout.view_mine_header, listView, false);
        avatarView = (CircleImageView) userHeaderView.findViewById(R.id.civ_icon);
        nickNameView = (TextView) userHeaderView.findViewById(R.id.tv_nick_name);
        shareNumView = (TextView) userHeaderView.findViewById(R.id.tv_share_num);
        followNumView = (TextView) userHeaderView.findViewById(R.id.tv_follow_num);
        fansNumView = (TextView) userHeaderView.findViewById(R.id.tv_fans_num);
        listView.setHeaderDividersEnabled(false);
        listView.addHeaderView(userHeaderView);
    }

    private void addRadioHeader(ListView listView) {
        radioHeaderView = inflater.inflate(R.layout.view_mine_radio, listView, false);
        radioGroup = (RadioGroup) radioHeaderView.findViewById(R.id.rg_title);
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        listView.addHeaderView(radioHeaderView);
    }

    private void bindListeners() {
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshList.setOnRefreshListener(new ListRefreshListener(this));

        refreshList.setOnScrollListener(new ListScrollListener(this));
        refreshList.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Each call starts a new task and does not cancel or wait for earlier ones, so overlapping
     * loads each apply their result when they finish.
     */
    void loadData(String userId, String token, String sortType, String html, String page, String pageSize) {
        new LoadMineTask(this, userId, token, sortType, html, page, pageSize).execute();
    }

    private class ReloginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On the relogin broadcast, the list is reloaded by starting a refresh with the
            // current sort and size.
            if(StringUtil.isEqual(intent.getAction(), "INTENT_RELOGIN")) {
                // 重新登陆后显示数据
                refreshList.setRefreshing(true);
            }
        }
    }

    /**
     * Initialized with the instance, so it exists before initContent registers it.
     */
    private BroadcastReceiver reloginReceiver = new ReloginReceiver();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(reloginReceiver);
    }
}
