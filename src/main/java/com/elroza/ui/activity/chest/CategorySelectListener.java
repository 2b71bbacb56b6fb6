/*
 * Makes the tapped top-level category the only selected one, repaints that list, and replaces the
 * contents of a second list with the tapped category's children.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elroza.model.ClassifyItem;
import com.elroza.ui.adapter.base.BaseListAdapter;

import java.util.List;

class CategorySelectListener implements AdapterView.OnItemClickListener{

	final ProductsCategoriesActivity activity;

	final List<ClassifyItem> items;

	final ListView listView;

    /**
     * items must be in the same order as the clicked list's adapter, because the click position
     * indexes both of them.
     */
    CategorySelectListener(ProductsCategoriesActivity activity,List<ClassifyItem> items, ListView listView){
    	this.activity = activity;
    	this.items = items;
    	this.listView = listView;
    }

   	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored so that SpecItemClickListener can later find the parent category by this index.
		activity.typeIndex = position;
		// Exactly one item ends up selected. For position 2 in a list of five, only index 2 is set
		// to true and the other four are set to false.
		for (int i = 0; i < items.size(); i++) {
			if (i == position) {
				items.get(i).setSelected(true);
			} else {
				items.get(i).setSelected(false);
			}
		}
		((BaseListAdapter)parent.getAdapter()).notifyDataSetChanged();
		((BaseListAdapter)listView.getAdapter()).replaceAll(items.get(position).getChildren());
	}
}
