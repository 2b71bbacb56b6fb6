/*
 * Opens a detail screen for a tapped search result in SearchsActivity. The activity's searchType
 * decides how the row is read: "1" means a Notice, any other value means a ChestItem.
 */
package com.elroza.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ChestItem;
import com.elroza.model.Notice;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;
import com.elroza.util.StringUtil;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchsActivity activity;

	SearchItemClickListener(SearchsActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The casts below assume that the adapter's rows match the current searchType. Rows are
		// Notice objects for "1" and ChestItem objects otherwise.
		if (StringUtil.isEqual(activity.searchType, "1")) {
			Notice info = (Notice) parent.getAdapter().getItem(position);

			// A Notice whose type is "3" opens ShareInfoActivity. Any other type opens
			// KitchenInfoActivity. Both screens get the same TYPE, ID, TITLE and IMAGE extras.
			if (!StringUtil.isEqual("3", info.getType())) {

				activity.startActivity(new Intent(activity.context, KitchenInfoActivity.class)
						.putExtra("TYPE", info.getType())
						.putExtra("ID", info.getId())
						.putExtra("TITLE",
								info.getTitle())
						.putExtra("IMAGE", info.getImage()));

			} else {

				activity.startActivity(new Intent(activity.context, ShareInfoActivity.class)
						.putExtra("TYPE", info.getType())
						.putExtra("ID", info.getId())
						.putExtra("TITLE",
								info.getTitle())
						.putExtra("IMAGE", info.getImage()));
			}

		} else {
			ChestItem ht = (ChestItem) parent.getAdapter().getItem(
					position);
			// Chest details get TYPE, ID and TITLE, but no IMAGE extra.
			activity.startActivity(new Intent(activity.context, ChestDetailsActivity.class)
					.putExtra("TYPE", ht.getType())
					.putExtra("ID", ht.getId())
					.putExtra("TITLE", ht.getTitle()));
		}
	}

}
