/*
 * Loads the buy links for one article page in the background through chestApi. On success, it
 * hands the items to the activity's adapter on the UI thread.
 */
package com.elroza.ui.activity.chest;

import android.os.AsyncTask;

import com.elroza.model.result.BuyResponse;

class BuyLoadTask extends AsyncTask<Void, Void, Void> {

	final String id, page, limit;

	/**
	 * Starts as an empty response, so onPostExecute can still call isSuccess when the request
	 * throws and this field is never reassigned.
	 */
	BuyResponse result = new BuyResponse();

    final BuyActivity activity;

    BuyLoadTask(BuyActivity activity, String id, String page, String limit){
        this.activity = activity;
        this.id = id;
        this.page = page;
        this.limit = limit;
    }

    protected Void doInBackground(Void... args) {
        try {
        	result = activity.chestApi.getBuyLinks(id, page, limit);
        } catch (Exception e) {
			e.printStackTrace();
		}
        return null;
    }

    protected void onPostExecute(Void args) {
		// On failure the adapter keeps its current items and nothing is shown to the user.
		if (result.isSuccess()) {
			activity.adapter.setItems(result.getBuyItems());
		}
	}
}
