/*
 * Binds brand group rows by name and colors each title by its selected flag, using the same two
 * colors that ProductCategoryAdapter uses for categories.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.BrandGroup;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class SelectableTitleAdapter extends HelperListAdapter<BrandGroup> {

	final ProductsCategoriesActivity activity;

    SelectableTitleAdapter(ProductsCategoriesActivity activity,
    		Context context, int layoutId, List<BrandGroup> items){
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, BrandGroup brandGroup) {
        helper.setText(R.id.title, brandGroup.getName());
        // Every bind sets one of the two colors, so a recycled row always reflects the selected
        // flag of the item it currently shows.
        if (brandGroup.isSelected()) {
        	helper.setBackgroundColor(R.id.title,
        			context.getResources().getColor(R.color.select_background));
        } else {
        	helper.setBackgroundColor(R.id.title,
        			context.getResources().getColor(R.color.select_background_blue));
        }
    }
}
