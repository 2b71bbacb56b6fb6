/*
 * Opens ProductsCategoriesActivity from the categories screen, passing that screen's current
 * categoryId as the ID extra.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;

class OpenProductsClickListener implements View.OnClickListener{

  final ChestCategoriesActivity activity;

  OpenProductsClickListener(ChestCategoriesActivity activity){
	this.activity = activity;
  }

  @Override
  public void onClick(View v) {
	activity.startActivity(new Intent(activity.context, ProductsCategoriesActivity.class)
			.putExtra("ID", activity.categoryId));
  }
}
