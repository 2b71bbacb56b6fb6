package com.elroza.ui.fragment.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        final MineListFragment owner;

        ListRefreshListener(MineListFragment owner) {
            this.owner = owner;
        }

        /**
         * Pulls from either end send the same request with the current userId, token, sortType,
         * html, page and pageSize, and both replace the list.
         */
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            owner.loadData(owner.userId, owner.getToken(), owner.sortType, owner.html,
                    String.valueOf(owner.page), String.valueOf(owner.pageSize));
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            owner.loadData(owner.userId, owner.getToken(), owner.sortType, owner.html,
                    String.valueOf(owner.page), String.valueOf(owner.pageSize));
        }
    }
