/*
 * Opens ChestDetailsActivity for a tapped body section whose type is "3", passing its id, type and
 * title; taps on sections of any other type do nothing.
 */
package com.elroza.ui.activity.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ContentSection;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.util.StringUtil;

class ShareInfoItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ShareInfoActivity activity;

	ShareInfoItemClickListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the parent's own adapter, so the position and the item stay matched
		// even if the list wraps its adapter.
		ContentSection item = (ContentSection) parent.getAdapter().getItem(position);
		if(StringUtil.isEqual(item.getType(), "3")){
			activity.startActivity(new Intent(activity.context, ChestDetailsActivity.class)
					.putExtra("ID", item.getId())
					.putExtra("TYPE", item.getType())
					.putExtra("TITLE", item.getTitle()));
		}
	}
}
