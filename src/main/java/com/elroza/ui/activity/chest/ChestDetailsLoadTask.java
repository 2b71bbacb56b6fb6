/*
 * Loads an article's detail in the background and shows the activity's progress bar while it runs.
 * Afterwards it reveals the scroll view and, on success, binds the detail and sets up sharing.
 */
package com.elroza.ui.activity.chest;

import android.os.AsyncTask;
import android.view.View;

import com.elroza.model.ChestDetail;

class ChestDetailsLoadTask extends AsyncTask<Void, Void, Void> {

	/**
	 * The default detail lets onPostExecute call isSuccess even when the request throws.
	 */
	ChestDetail result = new ChestDetail();

	final String id, page, limit, token;

	final ChestDetailsActivity activity;

	ChestDetailsLoadTask(ChestDetailsActivity activity, String id, String page, String limit, String token) {
		this.activity = activity;
		this.id = id;
		this.page = page;
		this.limit = limit;
		this.token = token;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	protected Void doInBackground(Void... args) {
		try {
			result = activity.chestApi.getChestDetail(id, page, limit, token);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onPostExecute(Void args) {
		super.onPostExecute(args);
		activity.progressBar.setVisibility(View.GONE);
		// The scroll view becomes visible on failure as well, showing whatever was bound before.
		activity.scrollView.setVisibility(View.VISIBLE);
		if (result.isSuccess()) {
			// The page size grows by 10 on each successful load, before the detail is bound.
			activity.pageSize += 10;
			activity.bindDetail(result);
			// initShare runs after bindDetail and only on success.
			activity.initShare();
		}
	}
}
