/*
 * Keeps MainActivity's header, divider and bottom radio bar in step with the page the pager shows.
 */
package com.elroza.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final MainActivity activity;
	
	MainPageChangeListener(MainActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {

		// Page index 2 hides the header and its divider line, and sends a user who is not logged
		// in to LoginActivity. Any other page shows both again and restores the right header view,
		// which TabClickListener hides.
		if (position == 2) {
			activity.headView.setVisibility(View.GONE);
			activity.ivHeadViewLine.setVisibility(View.GONE);
			
			if (!activity.isLoggedIn()) {

				activity.startActivity(new Intent(activity.context, LoginActivity.class));
			}
		} else {
			activity.headView.setVisibility(View.VISIBLE);
			activity.ivHeadViewLine.setVisibility(View.VISIBLE);
			activity.headView.getRightView().setVisibility(View.VISIBLE);
		}

		// Checks the radio button at the same index as the page, so the bar's children must be in
		// page order. An index with no child would give a null view here.
		activity.rgMainBar.check(activity.rgMainBar.getChildAt(position).getId());

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
