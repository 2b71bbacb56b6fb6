/*
 * Shows a pull-to-refresh list of category items for an id from the ID intent extra. The list has
 * a fixed header view and a footer whose tips text gets an OpenProductsClickListener. initContent
 * finds the views, attaches the adapter over the empty categories list, reads the extras and adds
 * the header and footer. It then wires the scroll and item listeners and calls onRefresh once, so
 * the first load starts without a pull. Each load, from refresh or load-more, starts
 * ChestCategoriesLoadTask with the activity and the current page strings.
 */
package com.elroza.ui.activity.chest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.ChestItem;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.RankingAdapter;
import com.elroza.ui.view.chest.SlideAdapter;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.ui.view.xlistview.XListView;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChestCategoriesActivity extends BaseActivity implements XListView.OnXListViewListener {
    XListView        listView;
    RankingAdapter   categoryAdapter;
    List<ChestItem>  categories = new ArrayList<>();
    ImageView        lineView;
    String categoryId;
    private LayoutInflater         inflater;
    SlideAdapter slideAdapter;
    private String                 title;
    TextView         titleView;
    /**
     * Both paging values are static and so shared by every instance; with their start values a
     * load sends page "0" of size "10".
     */
    static int                     pageSize   = 10;
    private static int                     pageIndex  = 0;
    private HeadView headView;

    @Override
    protected void initContent(Bundle bundle) {
        setContentView(R.layout.activity_chest_categories);
        initViews();
        initData();
        bindListeners();
        onRefresh();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        headView = (HeadView) findViewById(R.id.hv_head);
        titleView = (TextView) findViewById(R.id.tv_title);
        lineView = (ImageView) findViewById(R.id.iv_line);
        listView = (XListView) findViewById(R.id.xlistview);
        // Only pull-to-refresh is enabled and pull-to-load-more is off; this activity is
        // registered as the listener for both callbacks.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setFooterDividersEnabled(false);
        listView.setXListViewListener(this);
    }

    private void addHeader(XListView listView) {
        View headerView = inflater.inflate(R.layout.view_chest_title, listView, false);
        // The header is added with no data object and as not selectable, so taps on it do not
        // count as item clicks.
        listView.addHeaderView(headerView, null, false);
    }

    private void addFooter(XListView listView) {
        View footerView = inflater.inflate(R.layout.view_footer_more, listView, false);
        TextView tipsView = (TextView) footerView.findViewById(R.id.tv_tips);
        tipsView.setOnClickListener(new OpenProductsClickListener(this));
        listView.addFooterView(footerView);
    }

    private void initData() {
        categoryAdapter = new RankingAdapter(context, categories, imageOptions);
        listView.setAdapter(categoryAdapter);
        title = getIntent().getStringExtra("TITLE");
        if (StringUtil.isNotEmpty(title)) {
            headView.setMidText(title);
        } else {
            // Fallback title when the TITLE extra is absent or fails StringUtil.isNotEmpty.
            headView.setMidText("产品分类");
        }
        categoryId = getIntent().getStringExtra("ID");
        addHeader(listView);
        addFooter(listView);
    }

    private void bindListeners() {
        listView.setOnScrollListener(new CategoryScrollListener(this));
        listView.setOnItemClickListener(new ChestItemClickListener(this));
    }

    @Override
    public void onRefresh() {
        loadCategories(categoryId, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore() {
        loadCategories(categoryId, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    private void loadCategories(String categoryId, String pageIndex, String pageSize) {
        new ChestCategoriesLoadTask(this, categoryId, pageIndex, pageSize).execute();
    }

}
