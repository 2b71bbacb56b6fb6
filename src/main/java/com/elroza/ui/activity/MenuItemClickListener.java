/*
 * Handles taps on MainActivity's drawer menu. It hides the tapped row's badge, opens either
 * LoginActivity or the item's target screen, and then closes the drawer.
 */
package com.elroza.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elroza.R;
import com.elroza.ui.activity.login.LoginActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	MenuItemClickListener(MainActivity act) {

		activity = act;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		ImageView iv_msg = (ImageView) view.findViewById(R.id.iv_msg);
		// The badge is hidden on every tap, even when the tap only leads to the login screen.
		iv_msg.setVisibility(View.GONE);

		Log.e("选择的是：：：：：：", position + "");

		// Every item except position 5 needs login. Otherwise position indexes items, and the
		// target class opens with the position as POSITION.
		if (!activity.isLoggedIn() && position != 5) {

			activity.startActivity(new Intent(activity.context,
					LoginActivity.class));
		} else {

			// position is used directly as an index into activity.items, so that list must be in
			// the same order as the rows the adapter shows.
			activity.startActivity(new Intent(activity.context, activity.items
					.get(position).getTargetClass()).putExtra("POSITION",
					position));
		}
		// The drawer closes in both branches.
		activity.dragLayout.close();
	}

}
