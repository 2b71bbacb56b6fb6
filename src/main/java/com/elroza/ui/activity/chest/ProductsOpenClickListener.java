package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;

/**
 * Opens ProductsCategoriesActivity with no ID extra, unlike OpenProductsClickListener.
 */
class ProductsOpenClickListener implements View.OnClickListener{

	final ChestDetailsActivity activity;

	ProductsOpenClickListener(ChestDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, ProductsCategoriesActivity.class));
	}
}
