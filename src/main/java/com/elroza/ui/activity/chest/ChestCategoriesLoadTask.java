/*
 * Fetches a page of categories and slide images for one big classification in the background. It
 * then stops the list's refresh and load-more indicators, and either fills the adapters or shows
 * the error in a toast.
 */
package com.elroza.ui.activity.chest;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ChestCategoriesResponse;
import com.elroza.ui.view.chest.SlideAdapter;

class ChestCategoriesLoadTask extends AsyncTask<Void, Void, Void> {

	/**
	 * The default instance lets the catch block store the exception message and lets onPostExecute
	 * read from the same object.
	 */
	ChestCategoriesResponse result = new ChestCategoriesResponse();

	final ChestCategoriesActivity activity;
	
	final String bigClassifyId, page, limit;

	ChestCategoriesLoadTask(ChestCategoriesActivity activity, String bigClassifyId, String page, String limit){
	    this.activity = activity;
	    this.bigClassifyId = bigClassifyId;
	    this.page = page;
	    this.limit = limit;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Void doInBackground(Void... args) {
		try {
			result = activity.chestApi.getChestCategories(bigClassifyId, page, limit);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage(e.getMessage());
		}
		return null;
	}

	protected void onPostExecute(Void args) {
		super.onPostExecute(args);
		// Both indicators stop before the branch, so a failed load does not leave the list
		// spinning.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		if (result.isSuccess()) {
			activity.categoryAdapter.setItems(result.getCategories());
			activity.categories = result.getCategories();
			// A new SlideAdapter is built and bound on every successful load, replacing the
			// previous one.
			activity.slideAdapter = new SlideAdapter(activity.context, result.getSlides());
			activity.listView.bindAdapter(activity.slideAdapter);
			// pageSize is static, so the +10 growth is shared by every instance of the activity.
			// After two successful loads it is 20 above its starting value.
			ChestCategoriesActivity.pageSize += 10;
		} else {
			Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
