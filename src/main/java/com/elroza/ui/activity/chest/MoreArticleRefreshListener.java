/*
 * Reloads articles for both pull directions with the activity's current categoryId, pageIndex and
 * pageSize. Neither handler changes those values, so a pull-up sends the same request as a
 * pull-down.
 */
package com.elroza.ui.activity.chest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MoreArticleRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final MoreArticleActivity activity;

    MoreArticleRefreshListener(MoreArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadArticles(activity.categoryId,String.valueOf(activity.pageIndex),String.valueOf(activity.pageSize));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadArticles(activity.categoryId,String.valueOf(activity.pageIndex),String.valueOf(activity.pageSize));
    }
}
