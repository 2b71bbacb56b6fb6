/*
 * Shows system notices in a pull-to-refresh list backed by a system message adapter. initContent
 * finds the list, attaches the adapter over an empty list and then puts the list into refresh.
 * Each pull starts a SystemMessageLoadTask, which fetches notices for the static type 3 from page
 * "1" at the current size. The task replaces the adapter's rows and grows the size by 10 after
 * each success.
 */
package com.elroza.ui.fragment.message;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.DataModel;
import com.elroza.ui.adapter.SystemMessageAdapter;
import com.elroza.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的系统消息界面
 */
public class SystemMessageFragment<T extends DataModel> extends BaseFragment {

    private static String TAG = SystemMessageFragment.class.getSimpleName();

    /**
     * This count is shared by every instance of this class, but kept apart from the other message
     * screens.
     */
    static int pageSize = 10;
    /**
     * The type is static and has no setter, so every request sends "3".
     */
    static int type = 3;

    private static final String firstPage = "1";

    private List<T> items = new ArrayList<T>();
    PullToRefreshListView listView;

    SystemMessageAdapter messageAdapter;

    public SystemMessageFragment() {
        super(R.layout.fragment_reply);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // The list must exist before the adapter is set on it.
        initListView();
        initAdapter();
        // The refresh begins after the adapter is attached, because the first load fills
        // messageAdapter.
        listView.setRefreshing(true);
    }

    private void initListView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both directions send page "1", so a pull-up gets the same rows plus any extra
                // from the larger size.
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
        messageAdapter = new SystemMessageAdapter(context, items);
        listView.setAdapter(messageAdapter);
    }

    private void loadData(String type, String token, String page, String pageSize){
        // Each load gets a new task, because an AsyncTask can only be executed once.
        new SystemMessageLoadTask(this, type, token, page, pageSize).execute();
    }


}
