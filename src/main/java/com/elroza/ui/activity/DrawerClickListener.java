/*
 * Opens MainActivity's drag layout drawer when the view it is attached to is clicked.
 */
package com.elroza.ui.activity;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	DrawerClickListener(MainActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onClick(View v) {

		activity.dragLayout.open();
	}

}
