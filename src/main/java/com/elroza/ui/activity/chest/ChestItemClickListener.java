/*
 * Opens ChestDetailsActivity for the tapped chest item, passing the item's id, type and title as
 * the ID, TYPE and TITLE extras.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ChestItem;

class ChestItemClickListener implements AdapterView.OnItemClickListener {

	final ChestCategoriesActivity activity;

	ChestItemClickListener(ChestCategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes that the categories list adapter holds a ChestItem at each position.
		ChestItem item = (ChestItem) parent.getAdapter().getItem(position);
		activity.startActivity(new Intent(activity.context, ChestDetailsActivity.class)
				.putExtra("ID", item.getId())
				.putExtra("TYPE", item.getType())
				.putExtra("TITLE", item.getTitle()));
	}
}
