/*
 * Scroll listener for MineActivity's list. Both callbacks have empty bodies, so attaching it
 * changes nothing about how the list behaves.
 */
package com.elroza.ui.activity.mine;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final MineActivity activity;

    ListScrollListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
