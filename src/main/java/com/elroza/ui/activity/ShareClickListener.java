/*
 * Opens ShareActivity from MainActivity when the view it is attached to is clicked.
 */
package com.elroza.ui.activity;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.share.ShareActivity;

class ShareClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ShareClickListener(MainActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onClick(View v) {
		
		activity.startActivity(new Intent(activity.context,
				ShareActivity.class));
	}

}
