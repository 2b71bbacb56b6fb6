/*
 * Moves MainActivity's pager to the tapped tab, using the tab's Integer tag as the page index. Tab
 * 2 needs login: a user who is not logged in gets LoginActivity and the page does not change.
 */
package com.elroza.ui.activity;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;

class TabClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	TabClickListener(MainActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onClick(View v) {

		Integer tag = (Integer) v.getTag();
		// The tag is unboxed, so every tab view must carry an Integer tag.
		if (tag == 2) {

			if (!activity.isLoggedIn()) {

				activity.startActivity(new Intent(activity.context,
						LoginActivity.class));

			} else {

				// The right header view is hidden before switching. MainPageChangeListener shows
				// it again when any other page is selected.
				activity.headView.getRightView().setVisibility(View.INVISIBLE);

				activity.viewPager.setCurrentItem(tag);// 修改选择项
			}

		} else {

			activity.viewPager.setCurrentItem(tag);// 修改选择项
		}

	}

}
