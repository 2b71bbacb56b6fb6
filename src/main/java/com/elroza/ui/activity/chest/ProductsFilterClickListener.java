/*
 * Tab click handler that opens the filter popup with the filters from its load task's result; if
 * that list is null or empty, it shows a short toast with a fixed message.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.Toast;

class ProductsFilterClickListener implements View.OnClickListener{

    final ProductsLoadTask loadTask;

    ProductsFilterClickListener(ProductsLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onClick(View v) {
        if (loadTask.result.getFilters() != null && !loadTask.result.getFilters().isEmpty()) {
            loadTask.activity.showFilterPopup(loadTask.activity.context, loadTask.result.getFilters());
        } else{
            Toast.makeText(loadTask.activity.context, "请先选择分类", Toast.LENGTH_SHORT).show();
        }
    }
}
