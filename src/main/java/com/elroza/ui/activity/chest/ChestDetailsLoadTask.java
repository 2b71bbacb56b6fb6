package com.elroza.ui.activity.chest;

import android.os.AsyncTask;
import android.view.View;

import com.elroza.model.ChestDetail;

/**
 * Loads the article detail behind a progress bar, then fills the view and sets up sharing.
 */
class ChestDetailsLoadTask extends AsyncTask<Void, Void, Void> {

	ChestDetail result = new ChestDetail();

	final String key1, key2, key3, key4;

	final ChestDetailsActivity activity;

	ChestDetailsLoadTask(ChestDetailsActivity activity, String id, String type, String title, String session) {
		this.activity = activity;
		this.key1 = id;
		this.key2 = type;
		this.key3 = title;
		this.key4 = session;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	protected Void doInBackground(Void... args) {
		try {
			result = activity.prefs.getChestDetail(key1, key2, key3, key4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Void args) {
		super.onPostExecute(args);
		// The bar hides and the scroll view appears on any outcome. Only success fills the view,
		// sets up sharing and grows pageSize by 10.
		activity.progressBar.setVisibility(View.GONE);
		activity.scrollView.setVisibility(View.VISIBLE);
		if (result.isSuccess()) {
			activity.pageSize += 10;
			activity.bindDetail(result);
			activity.initShare();
		}
	}
}
