/*
 * Reloads the activity's comments when the list is pulled down or up, or when setRefreshing(true)
 * is called. Token, type, article id, page and pageSize are read from the activity at that moment.
 */
package com.elroza.ui.activity.kithchen;

import android.widget.ListView;

class CommentsRefreshListener
        implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>
{
    final CommentsActivity activity;

    CommentsRefreshListener(CommentsActivity activity)
    {
        this.activity = activity;
    }

    // Both refresh directions reload the comments with the current page size
    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
    {
        this.activity.loadComments(this.activity.getToken(), this.activity.type, this.activity.articleId, String.valueOf(this.activity.page), String.valueOf(this.activity.pageSize));
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView)
    {
        // Pulling up does not fetch a separate next page. Page is still 1, and the larger pageSize
        // left by the last load returns the earlier rows plus up to 10 more.
        this.activity.loadComments(this.activity.getToken(), this.activity.type, this.activity.articleId, String.valueOf(this.activity.page), String.valueOf(this.activity.pageSize));
    }
}
