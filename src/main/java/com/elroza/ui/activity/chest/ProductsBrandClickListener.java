/*
 * Tab click handler that opens the brand popup with the brand groups from its load task's result;
 * if that list is null or empty, the click does nothing.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class ProductsBrandClickListener implements View.OnClickListener{

    final ProductsLoadTask loadTask;

    ProductsBrandClickListener(ProductsLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onClick(View v) {
        if (loadTask.result.getBrandGroups() != null && !loadTask.result.getBrandGroups().isEmpty()) {
            loadTask.activity.showBrandPopup(loadTask.activity.context,loadTask.result.getBrandGroups());
        }
    }
}
