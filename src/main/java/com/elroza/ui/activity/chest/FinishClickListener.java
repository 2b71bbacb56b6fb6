/*
 * Closes the details screen by calling finish on the activity when the view is clicked.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

 final ChestDetailsActivity activity;

 FinishClickListener(ChestDetailsActivity activity){
	 this.activity = activity;
 }

 @Override
 public void onClick(View v) {
	 activity.finish();
 }

}
