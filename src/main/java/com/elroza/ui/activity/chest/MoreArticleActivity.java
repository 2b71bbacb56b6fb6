/*
 * Lists related articles for the id from the ID intent extra in a pull-to-refresh list that can be
 * pulled from both ends. The activity starts the first refresh itself once the refresh listener is
 * attached. Loads go through MoreArticleLoadTask, which is given the activity, the id and the page
 * strings.
 */
package com.elroza.ui.activity.chest;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.RelatedArticle;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.AssociatAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreArticleActivity extends BaseActivity {
    AssociatAdapter articleAdapter;
    String categoryId;
    int pageIndex = 1;
    int pageSize = 10;
    PullToRefreshListView listView;
    private List<RelatedArticle> articles = new ArrayList<>();

    @Override
    protected void initContent(Bundle bundle) {
        setContentView(R.layout.activity_more_article);
        initViews();
        loadArguments();
        bindListeners();
        // Must come after bindListeners, so MoreArticleRefreshListener is already attached when
        // the refresh starts.
        listView.setRefreshing(true);
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        articleAdapter = new AssociatAdapter(context, articles, imageOptions);
        listView.setAdapter(articleAdapter);
    }

    private void loadArguments() {
        categoryId = getIntent().getStringExtra("ID");
    }

    private void bindListeners() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new MoreArticleRefreshListener(this));
        listView.setOnItemClickListener(new MoreArticleItemClickListener(this));
    }

    /**
     * Package-private and not called in this class; here pageIndex starts at 1 and pageSize at 10.
     */
    final void loadArticles(String categoryId, String pageIndex, String pageSize) {
        new MoreArticleLoadTask(this, categoryId, pageIndex, pageSize).execute();
    }

}
