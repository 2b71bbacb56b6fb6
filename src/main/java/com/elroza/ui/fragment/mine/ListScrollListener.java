/*
 * Receives scroll events from an AbsListView for a MineListFragment; both callbacks have empty
 * bodies, so scrolling causes no action here.
 */
package com.elroza.ui.fragment.mine;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final MineListFragment owner;

    ListScrollListener(MineListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
