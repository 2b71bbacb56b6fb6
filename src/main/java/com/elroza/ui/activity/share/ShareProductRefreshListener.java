/*
 * Pull-down and pull-up both rerun searchProducts with the activity's current keyword, category,
 * brand, sort, page, pageSize and region. Neither direction changes these here.
 * ShareProductSearchTask adds 10 to pageSize after each successful load, so a later pull passes
 * the larger value.
 */
package com.elroza.ui.activity.share;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShareProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ShareProductActivity activity;

    ShareProductRefreshListener(ShareProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.searchProducts(activity.keyword, activity.categoryId, activity.brandId, activity.sortOrder, String.valueOf(activity.page), String.valueOf(activity.pageSize), activity.region);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.searchProducts(activity.keyword, activity.categoryId, activity.brandId, activity.sortOrder, String.valueOf(activity.page), String.valueOf(activity.pageSize), activity.region);
    }
}
