/*
 * Fetches notices off the UI thread. On the UI thread it ends the refresh and, on success, grows
 * the notice screen's static page size and replaces the adapter's rows.
 */
package com.elroza.ui.fragment.message;

import android.os.AsyncTask;

import com.elroza.model.result.NoticeResult;

class SystemMessageLoadTask extends AsyncTask<Void, Void, Void> {
    final SystemMessageFragment fragment;
    final String type;
    final String token;
    final String page;
    final String pageSize;

    /**
     * This default instance remains if the fetch throws, so onPostExecute reads it instead.
     */
    NoticeResult response = new NoticeResult();

    SystemMessageLoadTask(SystemMessageFragment fragment, String type, String token, String page, String pageSize){
        this.fragment = fragment;
        this.type = type;
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            response = fragment.leftMenuApi.fetchNotices(type, token, page, pageSize);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.listView.onRefreshComplete();
        if(response.isSuccess()){
            // A size of 10 becomes 20, so the next pull fetches 20 notices from page "1".
            SystemMessageFragment.pageSize += 10;
            fragment.messageAdapter.setItems(response.getItems());
        }
    }
}
