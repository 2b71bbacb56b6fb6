/*
 * Fetches a share's details off the UI thread through leftMenuApi.getShareInfo. Back on the UI
 * thread, it hides the progress bar and shows the content, and only when the response reports
 * success does it render the share and configure sharing.
 */
package com.elroza.ui.activity.share;

import android.os.AsyncTask;
import android.view.View;

import com.elroza.model.DataResponse;

class ShareInfoLoadTask extends AsyncTask<Void, Void, Void> {
	final ShareInfoActivity activity;
	final String id;
	final String token;
	final String rowPage;
	final String rowCount;
	/**
	 * Starts as an empty response, so that if the request throws, onPostExecute still has an
	 * object to test.
	 */
	DataResponse result = new DataResponse();

	ShareInfoLoadTask(ShareInfoActivity activity, String id, String token, String rowPage, String rowCount) {
		this.activity = activity;
		this.id = id;
		this.token = token;
		this.rowPage = rowPage;
		this.rowCount = rowCount;
	}


	@Override
	protected Void doInBackground(Void... params) {
		try {
			result = activity.leftMenuApi.getShareInfo(id, token, rowPage, rowCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		super.onPostExecute(aVoid);
		activity.pb.setVisibility(View.GONE);
		activity.contentScroll.setVisibility(View.VISIBLE);
		if(result.isSuccess()){
			activity.renderShareInfo(result.getData());
			activity.configureShareSdk();
		}
	}
}
