/*
 * Routes both pull directions to the same load of the shared static page and limit; e.g. with page
 * 1 and limit 10 a pull asks for "1" and "10", and after a successful load the next pull asks for
 * "1" and "20".
 */
package com.elroza.ui.fragment.chest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChestRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ChestFragment fragment;

    ChestRefreshListener(ChestFragment chestFragment) {
        fragment = chestFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.loadPage(String.valueOf(ChestFragment.page), String.valueOf(ChestFragment.limit));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.loadPage(String.valueOf(ChestFragment.page), String.valueOf(ChestFragment.limit));
    }
}
