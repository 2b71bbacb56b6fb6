/*
 * Records the selected tab in SearchActivity. currentPage gets the position, and searchType
 * becomes "1" for the first page and "2" for any other page. SearchActivity's Enter handling later
 * reads both values.
 */
package com.elroza.ui.activity;

import android.support.v4.view.ViewPager;

class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final SearchActivity activity;
	
	SearchPageChangeListener(SearchActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;

		if (position == 0) {

			activity.searchType = "1";
		} else {

			activity.searchType = "2";
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
