/*
 * Applies a tapped spec as the product type filter. It records the sub-index, takes the category
 * from the top-level item selected earlier, and sets the type and the button text. It then reloads
 * products with all the current filters and closes the popup.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ClassifyItem;
import com.elroza.model.ProductSpec;

import java.util.List;

class SpecItemClickListener implements AdapterView.OnItemClickListener{

	final ProductsCategoriesActivity activity;

	final List<ClassifyItem> items;

	SpecItemClickListener(ProductsCategoriesActivity activity,List<ClassifyItem> items){
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.typeSubIndex = position;
		// Relies on the typeIndex set by CategorySelectListener. items must be that same category
		// list, or a different category id is picked.
		activity.categoryId = items.get(activity.typeIndex).getId();
		ProductSpec spec = (ProductSpec) parent.getAdapter().getItem(position);
		activity.typeId = spec.getId();
		activity.typeButton.setText(spec.getName());
		// The page number and page size are converted from the activity's current values to
		// strings.
		activity.loadProducts(activity.keyword,
				activity.categoryId,
				activity.typeId, 
				activity.brandId, 
				String.valueOf(activity.pageNumber), 
				String.valueOf(activity.pageSize), 
				activity.sortId, 
				activity.orderId, 
				activity.filterId);
		// The popup is dismissed after the reload starts, and only if it is still showing.
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
