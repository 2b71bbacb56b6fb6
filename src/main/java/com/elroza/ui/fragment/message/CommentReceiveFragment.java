/*
 * Shows received comments in a pull-to-refresh list. initContent finds the list, attaches a reply
 * adapter over an empty list and then puts the list into refresh. Pulling in either direction
 * starts a CommentLoadTask with page "1" and the current page size, and the task writes straight
 * into this fragment's package-visible list and adapter. Because the page stays "1" while the size
 * grows by 10 after each success, every load refetches from the start with more rows.
 */
package com.elroza.ui.fragment.message;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.DataModel;
import com.elroza.ui.adapter.MessageReplyAdapter;
import com.elroza.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的评论界面
 */
public class CommentReceiveFragment<T extends DataModel> extends BaseFragment {

    /**
     * The count is static, so all instances share it and it outlives a recreated fragment; the type
     * is each instance's own.
     */
    private static String TAG = CommentReceiveFragment.class.getSimpleName();

    /**
     * Starts at 10 and is raised by CommentLoadTask, never lowered.
     */
    static int pageSize = 10;
    /**
     * Starts at 2 unless setType changes it.
     */
    int type = 2;

    private static final String firstPage = "1";

    private List<T> items = new ArrayList<T>();
    PullToRefreshListView listView;

    MessageReplyAdapter replyAdapter;

    public CommentReceiveFragment() {
        super(R.layout.fragment_reply);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // The list must be found before the adapter is set on it. The adapter must exist before
        // the refresh, because the task writes into replyAdapter.
        initListView();
        initAdapter();
        // This puts the list in its refreshing state, which starts the first load through the
        // listener set above.
        listView.setRefreshing(true);
    }

    private void initListView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down and pulling up both request page "1". Loading more works by sending
                // a larger size, not a later page.
                loadData(String.valueOf(type), getToken(),firstPage,String.valueOf(pageSize));
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(String.valueOf(type), getToken(),firstPage,String.valueOf(pageSize));
            }
        });
    }

    private void initAdapter() {
        Log.e("tag", "类型：：" + type);
            replyAdapter = new MessageReplyAdapter(context, items);
            listView.setAdapter(replyAdapter);
    }

    /**
     * loadData reads type on every pull, so a change here applies from the next load on.
     */
    public void setType(int index) {
        // The index is zero-based: index 2 gives type 3, for this instance only.
        type = index + 1;
    }

    private void loadData(String type, String token, String page, String pageSize){
        // Each load needs a new task, because an AsyncTask instance can only be executed once.
        new CommentLoadTask(this, type, token, page, pageSize).execute();
    }


}
