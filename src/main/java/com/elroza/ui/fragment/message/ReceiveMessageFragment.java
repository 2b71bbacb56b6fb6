/*
 * Shows either reply-style messages or system notices in a pull-to-refresh list, chosen by this
 * instance's type. initAdapter sets up exactly one of the two adapters, and ReceiveMessageLoadTask
 * makes the same choice for what to fetch and which adapter to fill. setType must be called before
 * initContent: the adapter is chosen only once there, while the task reads type again on every
 * load. Each pull requests page "1" with a static size that grows by 10 after every successful
 * load.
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
import com.elroza.ui.adapter.SystemMessageAdapter;
import com.elroza.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的消息界面
 */
public class ReceiveMessageFragment<T extends DataModel> extends BaseFragment {

    /**
     * These statics are separate from those of the other message fragments, but they are shared by
     * every instance of this class; the type is each instance's own.
     */
    private static String TAG = ReceiveMessageFragment.class.getSimpleName();

    /**
     * Starts at 10 and is raised by 10 after each successful load of either kind.
     */
    static int pageSize = 10;
    /**
     * Types 1 and 2 use the MessageReplyAdapter; any other value uses the system message adapter.
     */
    int type = 1;

    private static final String firstPage = "1";

    private List<T> items = new ArrayList<T>();
    PullToRefreshListView listView;

    /**
     * Set only when type is 1 or 2, and stays null otherwise.
     */
    MessageReplyAdapter replyAdapter;

    /**
     * Set only when type is not 1 or 2.
     */
    SystemMessageAdapter messageAdapter;

    public ReceiveMessageFragment() {
        super(R.layout.fragment_reply);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        initListView();
        initAdapter();
        // The adapter is set before the refresh starts, because the first load writes into it.
        listView.setRefreshing(true);
    }

    private void initListView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both pull directions request page "1" with the current size, so the whole list
                // is fetched again.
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
        // For example, setType(0) gives type 1 and the reply adapter, while setType(2) gives type
        // 3 and the system adapter.
        if (type == 1 || type == 2) {
            replyAdapter = new MessageReplyAdapter(context, items);
            listView.setAdapter(replyAdapter);
        } else {
            messageAdapter = new SystemMessageAdapter(context, items);
            listView.setAdapter(messageAdapter);
        }
    }

    public void setType(int index) {
        // A zero-based index maps to type index + 1, for this instance only.
        type = index + 1;
    }

    private void loadData(String type, String token, String page, String pageSize){
        // A new task is created for each load, because an AsyncTask instance can only be executed
        // once.
        new ReceiveMessageLoadTask(this, type, token, page, pageSize).execute();
    }


}
