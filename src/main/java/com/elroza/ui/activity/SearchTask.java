/*
 * Runs one search through chestApi away from the UI thread. The progress bar is shown before the
 * call. The result goes into activity.searchPage. On the UI thread afterwards, the progress bar
 * and pull-to-refresh state are cleared, the type tabs are shown, and on success the adapter gets
 * the new data.
 */
package com.elroza.ui.activity;

import android.os.AsyncTask;
import android.view.View;

class SearchTask extends AsyncTask<Void, Void, Void> {
	final SearchsActivity activity;
	final String token;
	final String keyword;
	final String searchType;
	final String page;
	final String pageSize;

	SearchTask(SearchsActivity act, final String token,
			final String keyword, final String searchType, final String page,
			final String pageSize) {
		
		activity = act;
		this.token = token;
		this.keyword = keyword;
		this.searchType = searchType;
		this.page = page;
		this.pageSize = pageSize;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {

			// When the call throws, searchPage keeps its previous value, and the post-execute step
			// checks that value.
			activity.searchPage = activity.chestApi.search(token, keyword,
					searchType, page, pageSize);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		showResult(result);

	}

	protected void showResult(Void result) {

		super.onPostExecute(result);
		activity.progressBar.setVisibility(View.GONE);
		activity.resultList.onRefreshComplete();
		activity.typeGroup.setVisibility(View.VISIBLE);

		if (activity.searchPage.isSuccess()) {

			// Each successful search adds 10 to pageSize. The first search asks for 10 rows, so
			// the next one, still at page 1, asks for 20 and reloads a longer list.
			activity.pageSize += 10;
			activity.resultAdapter.setData(activity.searchPage, searchType);
		}
	}
}
