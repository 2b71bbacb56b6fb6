/*
 * Closes the SearchActivity passed in when the view it is attached to is clicked.
 */
package com.elroza.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final SearchActivity activity;
	
	BackClickListener(SearchActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}

}
