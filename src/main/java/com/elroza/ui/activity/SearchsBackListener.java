/*
 * Closes the SearchsActivity passed in when the view it is attached to is clicked.
 */
package com.elroza.ui.activity;

import android.view.View;

class SearchsBackListener implements View.OnClickListener {
	
	final SearchsActivity activity;
	
	SearchsBackListener(SearchsActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}

}
