/*
 * Binds each category row to its title and colors the title background by selection state. A
 * selected item gets select_background, and any other item gets select_background_blue.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.ClassifyItem;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class ProductCategoryAdapter extends HelperListAdapter<ClassifyItem>{

	final ProductsCategoriesActivity activity;

	ProductCategoryAdapter(ProductsCategoriesActivity activity,Context context, int resId, List<ClassifyItem> ls) {
		super(context, resId, ls);
		this.activity = activity;
	}

	@Override
	protected void bindViewHolder(BaseAdapterHelper helper, ClassifyItem classifyItem) {
		helper.setText(R.id.title, classifyItem.getTitle());
		// Both branches set a color, so a recycled row never keeps the previous item's highlight.
		if (classifyItem.isSelected()) {
			helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background));
        } else {
        	helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background_blue));
        }
	}
}
