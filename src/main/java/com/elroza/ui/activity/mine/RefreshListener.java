/*
 * Reloads MineActivity's list when pulled in either direction, sending the same request both
 * times. The request carries the current userId, token, listType and html, with page and pageSize
 * converted to strings.
 */
package com.elroza.ui.activity.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MineActivity activity;

    RefreshListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadList(activity.userId, activity.getToken(), activity.listType, activity.html,
                String.valueOf(activity.page), String.valueOf(activity.pageSize));
    }

    /**
     * Pulling up does not advance page; a longer list comes only from the larger pageSize set
     * after the last load.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadList(activity.userId, activity.getToken(), activity.listType, activity.html,
                String.valueOf(activity.page), String.valueOf(activity.pageSize));
    }
}
