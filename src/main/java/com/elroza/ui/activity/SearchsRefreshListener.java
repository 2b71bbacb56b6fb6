/*
 * Both pull directions rerun the current search with the activity's stored keyword, type, page and
 * pageSize. page stays fixed and pageSize grows after each successful search, so every successful
 * pull fetches a longer first page instead of a later page.
 */
package com.elroza.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final SearchsActivity activity;

	SearchsRefreshListener(SearchsActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {

		activity.startSearch(activity.getToken(), activity.keyword, activity.searchType, String.valueOf(activity.page),
				String.valueOf(activity.pageSize));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		activity.startSearch(activity.getToken(), activity.keyword, activity.searchType, String.valueOf(activity.page),
				String.valueOf(activity.pageSize));

	}

}
