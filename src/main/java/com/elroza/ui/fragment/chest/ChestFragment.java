/*
 * Builds the chest tab: a pull-to-refresh list of ChestItem rows with two non-selectable headers
 * above it, one a grid of ChestType categories plus a tips link, the other a title. initContent
 * sets up the views, then the list and headers, then the listeners, and finally starts a refresh.
 * A pull in either direction goes through ChestRefreshListener to loadPage, which runs a
 * ChestLoadTask that fills both adapters. Scrolling toggles the title and line views, and taps on
 * the grid, the tips text or a list row open other activities through small listener classes that
 * hold this fragment.
 */
package com.elroza.ui.fragment.chest;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.ChestItem;
import com.elroza.model.ChestType;
import com.elroza.ui.adapter.ChestListAdapter;
import com.elroza.ui.adapter.ChestTypeAdapter;
import com.elroza.ui.fragment.BaseFragment;
import com.elroza.ui.view.gridview.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ChestFragment extends BaseFragment {
    ChestListAdapter listAdapter;
    TextView titleView;
    ChestTypeAdapter typeAdapter;
    PullToRefreshListView refreshList;
    /**
     * Static, so the paging values are shared by every ChestFragment instance and last as long as
     * the class stays loaded; ChestLoadTask grows limit by 10 after each successful load.
     */
    static int page = 1;
    static int limit = 10;
    List<ChestItem> items = new ArrayList();
    /**
     * Shared by both adapters: a white placeholder while loading or for an empty URI, memory and
     * disk caching, and RGB_565 decoding at two bytes per pixel.
     */
    private DisplayImageOptions listImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.text_white)
            .showImageForEmptyUri(R.color.text_white)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    private ProgressBar progressBar;
    private List<ChestType> types = new ArrayList();
    private LayoutInflater inflater;
    ImageView lineView;

    public ChestFragment() {
        super(R.layout.fragment_chest);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        initViews();
        setupList();
        setupListeners();
        // Comes last so the refresh listener from setupListeners is already attached.
        refreshList.setRefreshing(true);
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        lineView = (ImageView) rootView.findViewById(R.id.iv_line);
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb);
    }

    private void setupList() {
        listAdapter = new ChestListAdapter(context, items, listImageOptions);
        refreshList.setAdapter(listAdapter);

        ListView listView = refreshList.getRefreshableView();
        addTypeHeader(listView);
        addTitleHeader(listView);
    }

    private void addTypeHeader(ListView listView) {
        final View headerView = inflater.inflate(R.layout.view_chest_type, listView, false);
        final NoScrollGridView gridView = (NoScrollGridView) headerView.findViewById(R.id.gv_type);
        final TextView tipsView = (TextView) headerView.findViewById(R.id.tv_tips);

        typeAdapter = new ChestTypeAdapter(context, types, listImageOptions);
        gridView.setAdapter(typeAdapter);

        gridView.setOnItemClickListener(new ChestCategoryClickListener(this));
        tipsView.setOnClickListener(new ChestProductsClickListener(this));

        // Passing false for isSelectable keeps the header out of the item clicks routed to
        // ChestDetailsClickListener.
        listView.addHeaderView(headerView, null, false);
    }

    private void addTitleHeader(ListView listView) {
        final View headerView = inflater.inflate(R.layout.view_chest_title, listView, false);

        listView.addHeaderView(headerView, null, false);
    }

    private void setupListeners() {
        refreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        refreshList.setOnRefreshListener(new ChestRefreshListener(this));
        refreshList.setOnScrollListener(new ChestScrollListener(this));

        refreshList.getRefreshableView()
                .setOnItemClickListener(new ChestDetailsClickListener(this));
    }

    void loadPage(String pageIndex, String pageMax) {
        new ChestLoadTask(this, pageIndex, pageMax).execute();
    }
}
