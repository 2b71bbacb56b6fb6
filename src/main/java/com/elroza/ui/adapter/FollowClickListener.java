package com.elroza.ui.adapter;

import android.view.View;
import android.widget.Button;

import com.elroza.model.MyFollowItem;

class FollowClickListener implements android.view.View.OnClickListener {
	final FollowAdapter adapter;
	final MyFollowItem item;
	FollowClickListener(FollowAdapter followAdapter, MyFollowItem item) {
		adapter = followAdapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		// Passes the row item's id first and the adapter's token second, with the tapped view as
		// the button to update.
		adapter.follow(item.getGuanzhuId(), adapter.token, (Button) v);
	}
}
