/*
 * The filter strings are fixed at construction. loadProducts calls shareApi off the main thread,
 * and showProducts runs afterwards on it. showProducts always ends the pull refresh. Only on
 * success does it raise pageSize, fill listAdapter and point categoryTab and brandTab at listeners
 * that read this task's result.
 */
package com.elroza.ui.activity.share;

import android.os.AsyncTask;

import com.elroza.model.result.ProductRepository;

/**
 * Queries products with the given filters off the main thread and shows the results in the list.
 */
class ShareProductSearchTask extends AsyncTask<Void, Void, Void> {
    /**
     * Starts empty, so a request that throws still leaves showProducts an object to check.
     */
    ProductRepository result = new ProductRepository();
    final ShareProductActivity activity;
    final String keyword;
    final String categoryId;
    final String brandId;
    final String sortOrder;
    final String page;
    final String pageSize;
    final String region;

    ShareProductSearchTask(ShareProductActivity activity, String keyword, String categoryId, String brandId, String sortOrder, String page, String pageSize, String region) {
        this.activity = activity;
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.sortOrder = sortOrder;
        this.page = page;
        this.pageSize = pageSize;
        this.region = region;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadProducts(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showProducts(aVoid);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void loadProducts(Void... voids) {
        try {
            result = this.activity.shareApi.fetchShareProducts(keyword, categoryId, brandId, sortOrder, page, pageSize, region);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showProducts(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs before the success check, so a failed load still stops the refresh indicator.
        activity.refreshListView.onRefreshComplete();

        if (result.isSuccess()) {
            // With pageSize 10, this load asked for "10" and the next search asks for "20".
            activity.pageSize = activity.pageSize + 10;
            activity.listAdapter.setItems(result.getProducts());

            // A failed search keeps the listeners of the last successful one, so the popups show
            // that earlier result.
            activity.categoryTab.setOnClickListener(new ShareProductTagClickListener(this));
            activity.brandTab.setOnClickListener(new ShareProductBrandClickListener(this));
        }
    }

}
