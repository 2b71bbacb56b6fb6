/*
 * One kitchen pager page: an XListView of KitchenItem rows loaded by KitchenLoadTask for the
 * page's tab type and an optional category filter. The tab type comes from the arguments; the two
 * category ids come from updateFilter or from the "INTENT_REFRESH" broadcast sent when a
 * subcategory is picked. A pull-down and the broadcast both go through onRefresh, which resets to
 * the first page before loading, while a pull-up loads with the current page and limit.
 */
package com.elroza.ui.fragment.kitchen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.elroza.R;
import com.elroza.model.KitchenItem;
import com.elroza.model.result.CategoryResult;
import com.elroza.ui.adapter.ArticleAdapter;
import com.elroza.ui.fragment.BaseFragment;
import com.elroza.ui.view.chest.SlideAdapter;
import com.elroza.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 厨房页中每个标签对应的列表页
 */
public class KitchenItemFragment extends BaseFragment implements XListView.OnXListViewListener {
    private static final String TAG = "KitchenItemFragment";
    public final static String TITLE_KEY = "title";

    /**
     * Registered in initContent and unregistered in onDestroyView(). The two calls must stay paired, since
     * unregistering a receiver that is not registered throws.
     */
    private BroadcastReceiver refreshReceiver = new RefreshReceiver();

    XListView listView;
    ArticleAdapter itemAdapter;
    SlideAdapter slideAdapter;

    private String type = "";
    int page = 1;
    int limit = 10;

    private String bigClassifyId = "";
    private String classifyId = "";
    /**
     * The same list object handed to itemAdapter, so clearing it here empties the rows shown.
     */
    private List<KitchenItem> items = new ArrayList<>();

    public KitchenItemFragment() {
        super(R.layout.fragment_kitchen_item);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Registered on the context with a filter on the action alone, so any sendBroadcast of
        // "INTENT_REFRESH" reaches it.
        context.registerReceiver(refreshReceiver, new IntentFilter("INTENT_REFRESH"));
        initViews();
        loadArgs();
        setupListeners();
        // Runs after initViews and loadArgs, since it needs itemAdapter and type.
        onRefresh();
    }

    private void initViews() {
        listView = (XListView) rootView.findViewById(R.id.xlistview);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        itemAdapter = new ArticleAdapter(context, items, imageOptions);
        listView.setAdapter(itemAdapter);
    }

    private void loadArgs() {
        // Needs a CategoryResult under "arg" whose tabs list has an entry at the index stored
        // under "POSITION".
        CategoryResult categoryResult = (CategoryResult) getArguments().getSerializable("arg");
        int selectPage = getArguments().getInt("POSITION");
        type = categoryResult.getTabs().get(selectPage).getId();

    }

    @Override
    public void onRefresh() {
        Log.e("", "触发了");
        Log.e("选择了：", "type = " + type);
        Log.e("选择了：", "big_classify_id = " + bigClassifyId);
        Log.e("选择了：", "classify_id = " + classifyId);
        Log.e("选择了LIMIT：", "LIMIT = " + limit);
        // A refresh starts again at the first row, in place of the rows shown.
        page = 1;
        items.clear();
        // Notifies before the load so the emptied list shows at once.
        itemAdapter.notifyDataSetChanged();
        loadItems(type, String.valueOf(page), String.valueOf(limit), bigClassifyId, classifyId, getToken());
    }

    @Override
    public void onLoadMore() {
        loadItems(type, String.valueOf(page), String.valueOf(limit), bigClassifyId, classifyId, getToken());
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new KitchenItemClickListener(this));
    }

    public void updateFilter(String type, String bigClassifyId, String classifyId) {
        Log.e("选择了：", "type === " + type);
        Log.e("选择了：", "big_classify_id === " + bigClassifyId);
        Log.e("选择了：", "classify_id === " + classifyId);
        Log.e("选择了LIMIT：", "LIMIT === " + limit);
        // Only stores the new filter and resets paging; no load starts until onRefresh runs.
        limit = 10;
        this.type = type;
        this.page = 1;
        this.limit = 10;
        this.bigClassifyId = bigClassifyId;
        this.classifyId = classifyId;
    }
    /**
     * Each call starts its own KitchenLoadTask with the values passed in.
     */
    private void loadItems(String type, String page, String limit, String bigClassifyId, String classifyId, String token) {
        new KitchenLoadTask(this, type, page, limit, bigClassifyId, classifyId, token).execute();
    }


    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra gives null for a missing extra, so the ids may become null here.
            // The filtered list is loaded from its first row.
            bigClassifyId = intent.getStringExtra("BIG_CLASSIFY_ID");
            classifyId = intent.getStringExtra("CLASSIFY_ID");
            // Every KitchenItemFragment with its receiver registered gets the broadcast, so each
            // such page takes the same ids and reloads.
            onRefresh();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(refreshReceiver);
    }

}
