/*
 * Binds each product spec row as a two-column pair: the spec's name goes in the left text view and
 * its number in the right one.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.ProductSpec;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class ProductPairAdapter extends HelperListAdapter<ProductSpec>{

	final ProductsCategoriesActivity activity;

	ProductPairAdapter(ProductsCategoriesActivity activity,Context context, int resId, List<ProductSpec> ls) {
		super(context, resId, ls);
		this.activity = activity;
	}

	@Override
	protected void bindViewHolder(BaseAdapterHelper helper, ProductSpec spec) {
		helper.setText(R.id.tv_left, spec.getName());
		// Every bind sets both texts, so a recycled row shows no leftover values.
		helper.setText(R.id.tv_right, spec.getNum());
	}
}
