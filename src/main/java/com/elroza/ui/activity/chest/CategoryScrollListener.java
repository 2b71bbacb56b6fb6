/*
 * Switches the activity's floating title and its line between visible and invisible, using only
 * the first visible row position from each scroll callback.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the floating title and its line once the list scrolls past the header rows.
 */
class CategoryScrollListener implements AbsListView.OnScrollListener {

	final ChestCategoriesActivity activity;

	CategoryScrollListener(ChestCategoriesActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scroll state changes need no action; visibility depends on position alone.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// firstVisibleItem counts from zero, so the views show once rows 0 and 1 have both
		// scrolled off the top. INVISIBLE keeps their space, so the layout does not jump when they
		// toggle.
		if (firstVisibleItem > 1) {
			activity.titleView.setVisibility(View.VISIBLE);
			activity.lineView.setVisibility(View.VISIBLE);
		} else {
			activity.titleView.setVisibility(View.INVISIBLE);
			activity.lineView.setVisibility(View.INVISIBLE);
		}
	}
}
