/*
 * Reloads products for both pull directions with the activity's current query fields. The two
 * handlers are the same, and the request grows only through ProductsLoadTask raising pageSize
 * after a success.
 */
package com.elroza.ui.activity.chest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final ProductsCategoriesActivity activity;

    ProductsRefreshListener(ProductsCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Numbers go out as strings; for example, pageNumber 1 and pageSize 20 after one
        // successful load become "1" and "20".
        activity.loadProducts(activity.keyword,activity.categoryId,activity.typeId,activity.brandId,
                String.valueOf(activity.pageNumber),String.valueOf(activity.pageSize),activity.sortId,activity.orderId,activity.filterId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadProducts(activity.keyword,activity.categoryId,activity.typeId,activity.brandId,
                String.valueOf(activity.pageNumber),String.valueOf(activity.pageSize),activity.sortId,activity.orderId,activity.filterId);
    }
}
