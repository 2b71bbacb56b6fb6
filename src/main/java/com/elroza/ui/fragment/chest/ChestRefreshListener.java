package com.elroza.ui.fragment.chest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;

/**
 * Pull-down and pull-up send the same request: the shared page with the current limit, which grows
 * after each success.
 */
class ChestRefreshListener implements g.f<ListView> {
    final ChestFragment fragment;

    ChestRefreshListener(ChestFragment chestFragment) {
        fragment = chestFragment;
    }

    @Override
    public void a(g<ListView> pullToRefreshBase) {
        fragment.loadPage(String.valueOf(ChestFragment.page), String.valueOf(ChestFragment.limit));
    }

    @Override
    public void b(g<ListView> pullToRefreshBase) {
        fragment.loadPage(String.valueOf(ChestFragment.page), String.valueOf(ChestFragment.limit));
    }
}
