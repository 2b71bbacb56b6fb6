/*
 * Handles a pick in the category popup's child list. It stores typeIndex, takes the id of the
 * ClassifyItem at leftIndex as categoryId and the tapped ProductSpec's id as brandId, and labels
 * categoryTab. It then reruns the search with every current filter and closes the popup if it is
 * showing.
 */
package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.elroza.model.ClassifyItem;
import com.elroza.model.ProductSpec;

import java.util.List;

class ShareProductSubClickListener implements AdapterView.OnItemClickListener {
    final List<ClassifyItem> groups;
    final ShareProductActivity activity;

    ShareProductSubClickListener(ShareProductActivity activity, List<ClassifyItem> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.typeIndex = position;
        Adapter listAdapter = parent.getAdapter();
        ProductSpec productSpec = (ProductSpec)listAdapter.getItem(position);

        // leftIndex comes from ShareProductCategoryClickListener, so the parent picked there
        // supplies the category for this child.
        activity.categoryId = groups.get(activity.leftIndex).getId();
        activity.brandId = productSpec.getId();
        activity.categoryTab.setText(productSpec.getName());

        activity.searchProducts(activity.keyword, activity.categoryId, activity.brandId, activity.sortOrder, String.valueOf(activity.page), String.valueOf(activity.pageSize), activity.region);

        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
