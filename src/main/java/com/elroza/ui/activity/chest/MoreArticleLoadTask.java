/*
 * Fetches articles off the main thread through the activity's chestApi and keeps the repository in
 * result. onPostExecute then stops the pull-to-refresh spinner and, on success, replaces the
 * article adapter's items.
 */
package com.elroza.ui.activity.chest;

import android.os.AsyncTask;

import com.elroza.model.result.ArticleRepository;

class MoreArticleLoadTask extends AsyncTask<Void,Void,Void>{

    final MoreArticleActivity activity;
    final String categoryId;
    final String pageIndex;
    final String pageSize;
    ArticleRepository result = new ArticleRepository();

    MoreArticleLoadTask(MoreArticleActivity activity,String categoryId,String pageIndex,String pageSize) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchData(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showResult(aVoid);
    }

    protected Void fetchData(Void... params) {
        try {
            result = activity.chestApi.fetchArticles(categoryId,pageIndex,pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showResult(Void aVoid) {
        super.onPostExecute(aVoid);
        // Called before the success check, so the spinner stops on failure too.
        activity.listView.onRefreshComplete();
        if (result.isSuccess()) {
            activity.articleAdapter.setItems(result.getArticles());
        }
    }

}
