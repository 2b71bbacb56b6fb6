/*
 * Runs one product query off the main thread with the query fields captured at construction, then
 * updates the activity. On success it raises the activity's pageSize by 10, replaces the list
 * items and binds the three tab buttons to listeners that read this task's result. On failure it
 * shows the result's message in a toast.
 */
package com.elroza.ui.activity.chest;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ProductRepository;

class ProductsLoadTask extends AsyncTask<Void,Void,Void>{

    /**
     * Values are copied in the constructor, so changes made on the activity after the task is
     * created do not affect this request.
     */
    final ProductsCategoriesActivity activity;
    final String keyword;
    final String categoryId;
    final String typeId;
    final String brandId;
    final String pageNumber;
    final String pageSize;
    final String sortId;
    final String orderId;
    final String filterId;
    /**
     * If the fetch throws, result keeps this initial instance with the exception's message.
     */
    ProductRepository result = new ProductRepository();

    ProductsLoadTask(ProductsCategoriesActivity activity, String keyword, String categoryId,
                     String typeId, String brandId, String pageNumber, String pageSize, String sortId, String orderId, String filterId) {
        this.activity = activity;
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.typeId = typeId;
        this.brandId = brandId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.sortId = sortId;
        this.orderId = orderId;
        this.filterId = filterId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchData(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showResult(aVoid);
    }

    protected Void fetchData(Void... params) {
        try {
            result = activity.chestApi.fetchProducts(keyword,categoryId,typeId,brandId,pageNumber,pageSize,sortId,orderId,filterId);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage(e.getMessage());
        }
        return null;
    }

    protected void showResult(Void aVoid) {
        super.onPostExecute(aVoid);
        // Stopped before the success check, so the spinner ends on failure too.
        activity.refreshList.onRefreshComplete();
        if (result.isSuccess()) {
            activity.pageSize += 10;
            activity.adapter.setItems(result.getProducts());
            // Each success rebinds the tabs to this task, so the popups open with the newest
            // result's classifies, brand groups and filters.
            activity.typeButton.setOnClickListener(new ProductsTypeClickListener(this));
            activity.brandButton.setOnClickListener(new ProductsBrandClickListener(this));
            activity.filterButton.setOnClickListener(new ProductsFilterClickListener(this));
        } else {
            Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
