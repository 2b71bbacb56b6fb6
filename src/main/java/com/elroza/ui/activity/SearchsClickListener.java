/*
 * Opens SearchsActivity from MainActivity with no KEYWORD extra, so that screen starts without
 * searching until the user types.
 */
package com.elroza.ui.activity;

import android.content.Intent;
import android.view.View;

class SearchsClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	SearchsClickListener(MainActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onClick(View v) {
		
		activity.startActivity(new Intent(activity.context, SearchsActivity.class));
		
	}

}
