/*
 * Handles a pick in the brand popup's right list. It stores the brand's position, id and letter on
 * the activity and labels the brand tab. It then reloads products with all current query fields
 * and closes the popup.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.Brand;

class ProductsBrandItemClickListener implements AdapterView.OnItemClickListener{

    final ProductsCategoriesActivity activity;

    ProductsBrandItemClickListener(ProductsCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.brandIndex = position;
        Brand brand = (Brand)parent.getAdapter().getItem(position);
        activity.brandId = brand.getId();
        // The brand's letter is sent as sortId.
        activity.sortId=brand.getLetter();
        activity.brandButton.setText(brand.getName());
        // The reload runs as an AsyncTask, so the popup is dismissed right away without waiting
        // for the results.
        activity.loadProducts(activity.keyword,activity.categoryId,activity.typeId,activity.brandId,
                String.valueOf(activity.pageNumber),String.valueOf(activity.pageSize),activity.sortId,activity.orderId,activity.filterId);
        if (activity.popupWindow.isShowing()){
            activity.popupWindow.dismiss();
        }
    }
}
