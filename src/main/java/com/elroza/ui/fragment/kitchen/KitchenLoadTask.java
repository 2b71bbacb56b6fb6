/*
 * Loads one page of kitchen items off the UI thread and then applies it to the fragment on the UI
 * thread. After a successful load, the new rows are appended, the slide header is rebuilt from the
 * same response, and a red-dot broadcast goes out when there is unread activity. The fragment must
 * already have its list view, item adapter and API set up before the task runs.
 */
package com.elroza.ui.fragment.kitchen;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.elroza.model.RedDotInfo;
import com.elroza.model.result.KitchenResponse;
import com.elroza.ui.view.chest.SlideAdapter;

class KitchenLoadTask extends AsyncTask<Void, Void, Void>
{
    final KitchenItemFragment fragment;
    final String type;
    final String page;
    final String limit;
    final String bigClassifyId;
    final String classifyId;
    final String token;
    /**
     * If the fetch throws, this default instance stays in place, and onPostExecute reads it
     * instead of a server reply.
     */
    KitchenResponse response = new KitchenResponse();

    KitchenLoadTask(KitchenItemFragment fragment, String type, String page, String limit,String bigClassifyId, String classifyId, String token){
        this.fragment = fragment;
        this.type = type;
        this.page = page;
        this.limit = limit;
        this.bigClassifyId = bigClassifyId;
        this.classifyId = classifyId;
        this.token = token;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try{
            response = fragment.kitchenApi.getKitchenItems(type, page, limit, bigClassifyId, classifyId, token);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Both indicators are stopped and the list is shown whether or not the load succeeded, so
        // a failure does not leave a spinner running.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setVisibility(View.VISIBLE);
        if(response.isSuccess()){
            // The page moves on only after a success, by 10 each time.
            fragment.page += 10;

            // New rows are appended to the existing ones, unlike the message screens, which
            // replace their rows.
            fragment.itemAdapter.addAll(response.getKitchenItems());
            // The slide adapter is rebuilt and rebound on every success, so each page load resets
            // the header.
            fragment.slideAdapter = new SlideAdapter(fragment.context, response.getSlides());
            fragment.listView.bindAdapter(fragment.slideAdapter);
            if (response.getRedDotInfo() != null) {
                RedDotInfo redDotInfo = response.getRedDotInfo();
                // Both unread counts arrive as strings and are parsed. If either is nonzero the
                // broadcast goes out, so comment "0" and share "2" still sends it.
                if ((Integer.valueOf(redDotInfo.getCommentUnread()) != 0) || (Integer.valueOf(redDotInfo.getShareUnread()) != 0)) {
                    fragment.context.sendBroadcast(new Intent("INTENT_RED_DOT"));
                }
            }
        }
    }

}
