/*
 * Handles taps on the load-more footer of a RefreshListView. It starts a load only when loading
 * more is enabled, no load is running and, if pull refresh is enabled, no head refresh is running
 * either.
 */
package com.elroza.ui.view.listview;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final RefreshListView listView;

    LoadMoreClickListener(RefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (listView.canLoadMore) {
            if (listView.canRefresh) {
                // 1: 正在加载, 2: 正在刷新
                if (listView.loadMoreState == RefreshListView.LOAD_STATE_LOADING
                        || listView.headState == RefreshListView.STATE_REFRESHING) {
                    return;
                }

                // Marked loading before the callback, so a second tap during onLoad returns early;
                // callLoadListener updates the footer text itself.
                listView.loadMoreState = RefreshListView.LOAD_STATE_LOADING;
                listView.callLoadListener();
            } else {
                if (listView.loadMoreState == RefreshListView.LOAD_STATE_LOADING) {
                    return;
                }

                listView.loadMoreState = RefreshListView.LOAD_STATE_LOADING;
                listView.callLoadListener();
            }
        }
    }

}
