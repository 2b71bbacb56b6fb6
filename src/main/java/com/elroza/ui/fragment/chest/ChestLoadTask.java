/*
 * One background fetch of chest data for a given page and limit, posting the categories and items
 * into the fragment's two adapters on the main thread.
 */
package com.elroza.ui.fragment.chest;

import android.os.AsyncTask;

import com.elroza.model.result.ChestCategoriesResponse;

class ChestLoadTask extends AsyncTask<Void, Void, Void> {
    final ChestFragment fragment;
    final String page;
    final String limit;
    /**
     * Starts as an empty response, so if loadChestData throws, onPostExecute still checks this
     * object.
     */
    ChestCategoriesResponse result = new ChestCategoriesResponse();

    ChestLoadTask(ChestFragment chestFragment, String pageIndex, String pageMax) {
        this.fragment = chestFragment;
        this.page = pageIndex;
        this.limit = pageMax;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            result = fragment.chestApi.loadChestData(page, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void p) {
        super.onPostExecute(p);
        // Stops the refresh indicator before the success check, so the indicator also stops when
        // the load fails.
        fragment.refreshList.onRefreshComplete();
        if (result.isSuccess()) {
            fragment.typeAdapter.setItems(result.getClassifies());
            fragment.listAdapter.setItems(result.getItems());
            fragment.items = result.getItems();
            ChestFragment.limit += 10;
        }
    }
}
