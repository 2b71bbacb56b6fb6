/*
 * Pull-to-refresh listener for MineItemFragment's list, which allows pulls from both ends. Both
 * handlers take no action, so a pull leaves the locally built rows unchanged.
 */
package com.elroza.ui.fragment.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ItemRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

        final MineItemFragment owner;

        ItemRefreshListener(MineItemFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }
    }
