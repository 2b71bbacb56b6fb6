/*
 * Runs one of two fetches off the UI thread and applies the result on the UI thread. Each result
 * field starts as a fresh default, so a throw or the branch not taken still leaves an object to
 * check.
 */
package com.elroza.ui.fragment.message;

import android.os.AsyncTask;

import com.elroza.model.result.MessageResponse;
import com.elroza.model.result.NoticeResult;

/**
 * Chooses messages or notices by the fragment's type, both for the fetch and when applying
 * the result.
 */
class ReceiveMessageLoadTask extends AsyncTask<Void, Void, Void> {
    final ReceiveMessageFragment fragment;
    final String type;
    final String token;
    final String page;
    final String pageSize;

    /**
     * This holds the result for types 1 and 2.
     */
    MessageResponse response = new MessageResponse();
    /**
     * This holds the result for every other type.
     */
    NoticeResult systemResponse = new NoticeResult();

    ReceiveMessageLoadTask(ReceiveMessageFragment fragment, String type, String token, String page, String pageSize){
        this.fragment = fragment;
        this.type = type;
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Reads the fragment's type, not the type string given to this task. The two agree because
            // loadData passes String.valueOf(type).
            if (fragment.type == 1 || fragment.type == 2) {
                response = fragment.leftMenuApi.fetchMessages(type, token, page, pageSize);
            } else {
                systemResponse = fragment.leftMenuApi.fetchNotices(type, token, page, pageSize);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The refresh is ended before either success check, so a failed load also stops the
        // indicator.
        fragment.listView.onRefreshComplete();
        // This branch must match the one in doInBackground, because each branch fills only its own
        // adapter.
        if (fragment.type == 1 || fragment.type == 2) {
            if(response.isSuccess()){
                // The size grows only on success, for example from 10 to 20, and both branches
                // share this static field.
                ReceiveMessageFragment.pageSize += 10;
                fragment.replyAdapter.setItems(response.getItems());
            }
        } else {
            if (systemResponse.isSuccess()) {
                ReceiveMessageFragment.pageSize += 10;
                fragment.messageAdapter.setItems(systemResponse.getItems());
            }
        }

    }
}
