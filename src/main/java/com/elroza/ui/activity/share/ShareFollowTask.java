/*
 * Sends a follow request for userId with token and html through shareApi on a background thread.
 * The given dialog shows from before the call until the result arrives. The result sits in a field
 * that loadFollow writes and showFollow reads on the main thread.
 */
package com.elroza.ui.activity.share;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;
import com.elroza.util.StringUtil;

/**
 * Runs the follow request off the main thread behind the given dialog and reports the server message
 * as a toast.
 */
class ShareFollowTask extends AsyncTask<Void, Void, Void> {
    /**
     * Starts as an empty ApiResult so showFollow has an object to read when the request throws.
     */
    ApiResult result = new ApiResult();
    final String userId;
    final String token;
    final String html;
    final ProgressDialog dialog;
    final ShareInfoActivity activity;

    ShareFollowTask(ShareInfoActivity activity, ProgressDialog dialog,
                    String userId, String token, String html) {
        this.activity = activity;
        this.dialog = dialog;
        this.userId = userId;
        this.token = token;
        this.html = html;
    }

    @Override
    protected Void doInBackground(Void... body) {
        return loadFollow(body);
    }
    protected void onPostExecute(Void body) {
        showFollow(body);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    protected Void loadFollow(Void... body) {
        try {
            // If this throws, result keeps its earlier value and showFollow still runs.
            result = this.activity.shareApi.followUser(userId, this.token, html);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showFollow(Void body) {
        super.onPostExecute(body);
        dialog.dismiss();
        // A success toasts the server message as is. A failure toasts only when the message has
        // visible text, so an empty or blank message shows nothing.
        if (result.isSuccess()) {
            Toast.makeText(this.activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isNotEmpty(result.getMessage()) && StringUtil.isNotBlank(result.getMessage())) {
            Toast.makeText(this.activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
