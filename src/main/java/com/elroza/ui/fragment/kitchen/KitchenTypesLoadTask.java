/*
 * Fetches the kitchen categories in the background and writes them straight into the fragment's
 * categoryData. On success it reveals the tabs and registers the reselect listener.
 */
package com.elroza.ui.fragment.kitchen;

import android.os.AsyncTask;
import android.view.View;

class KitchenTypesLoadTask extends AsyncTask<Void, Void, Void> {
    final KitchenFragment fragment;

    KitchenTypesLoadTask(KitchenFragment kitchenFragment) {
        fragment = kitchenFragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If this throws, categoryData keeps its previous object.
            fragment.categoryData = fragment.kitchenApi.loadKitchenCategories();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void p) {
        super.onPostExecute(p);
        // On failure the progress bar stays visible and the indicator keeps its prior visibility.
        if (fragment.categoryData.isSuccess()) {
            fragment.tabIndicator.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.pagerAdapter.setData(fragment.categoryData);
            fragment.tabs = fragment.categoryData.getTabs();
            // The indicator rebuilds its tabs from pagerAdapter after setData.
            fragment.tabIndicator.notifyDataSetChanged();

            fragment.tabIndicator.setOnTabReselectedListener(new KitchenTabReselectListener(this));
        }
    }
}
