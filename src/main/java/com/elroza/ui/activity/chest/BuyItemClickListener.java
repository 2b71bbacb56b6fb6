/*
 * Handles a tap on a buy-list row by opening WebBrowserActivity on that row's URL, with the buying
 * screen's title passed as TITLE.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.BuyItem;

class BuyItemClickListener implements AdapterView.OnItemClickListener {

	final BuyActivity activity;

	BuyItemClickListener(BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The cast assumes that the list adapter holds a BuyItem at every position.
		BuyItem item = (BuyItem) parent.getAdapter().getItem(position);
		String url = item.getUrl();
		// Both the URL and the title are logged at error level under the BuyActivity tag before
		// the launch.
		Log.e("BuyActivity", url);
		Log.e("BuyActivity", activity.title);
		activity.startActivity(new Intent(activity.context, WebBrowserActivity.class)
					.putExtra("URL", url)
					.putExtra("TITLE", activity.title));
	}
}
