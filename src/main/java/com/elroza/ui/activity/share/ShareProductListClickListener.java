/*
 * Handles a pick in the brand popup's second list. It stores the position as sortIndex, takes the
 * group name at rightIndex as region and the tapped Brand's id as sortOrder, and labels brandTab.
 * It then reruns the product search with all current filters and closes the popup if it is open.
 */
package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.elroza.model.Brand;
import com.elroza.model.BrandGroup;

import java.util.List;

class ShareProductListClickListener implements AdapterView.OnItemClickListener {
    final List<BrandGroup> groups;
    final ShareProductActivity activity;

    ShareProductListClickListener(ShareProductActivity activity, List<BrandGroup> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.sortIndex = position;
        Adapter listAdapter = parent.getAdapter();
        // The cast expects this list's adapter to hold Brand items.
        Brand brand = (Brand) listAdapter.getItem(position);

        activity.region = groups.get(activity.rightIndex).getName();
        activity.sortOrder = brand.getId();
        activity.brandTab.setText(brand.getName());

        activity.searchProducts(activity.keyword, activity.categoryId, activity.brandId, activity.sortOrder, String.valueOf(activity.page), String.valueOf(activity.pageSize), activity.region);

        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
