/*
 * Posts one reply to a comment through the activity's personalCenterApi on a background thread,
 * showing the given progress dialog from onPreExecute until onPostExecute. The constructor only
 * stores its arguments. doInBackground replaces result with the server response. onPostExecute,
 * back on the main thread, either starts a list reload or puts the text back into the reply box.
 */
package com.elroza.ui.activity.kithchen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.CommentPostResponse;
import com.elroza.util.StringUtil;

class CommentSubmitTask extends AsyncTask<Void, Void, Void>
{
    CommentsActivity activity;
    /**
     * Starts as an empty response, so onPostExecute has an object to read even when the call
     * throws and result is never replaced.
     */
    CommentPostResponse result = new CommentPostResponse();
    String type;
    String token;
    String rating;
    String articleId;
    String content;
    String commentId;
    ProgressDialog dialog;

    CommentSubmitTask(CommentsActivity activity, ProgressDialog dialog, String token, String type, String articleId, String rating, String content, String commentId)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.token = token;
        this.type = type;
        this.articleId = articleId;
        this.rating = rating;
        this.content = content;
        this.commentId = commentId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            this.result = activity.personalCenterApi.postComment(token, this.type, articleId, rating, content, commentId);
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
        // Dismissed before the result is checked, so the dialog closes on both success and
        // failure.
        this.dialog.dismiss();
        // On success, refreshing reloads the list through CommentsRefreshListener. On failure the
        // reply goes back into the box and the server's message (or a plain one) is shown.
        if (this.result.isSuccess())
            this.activity.listView.setRefreshing(true);
        else
        {
            this.activity.commentEdit.setText(this.content);
            Toast.makeText(this.activity.context, StringUtil.isNotEmpty(this.result.getMessage()) ? this.result.getMessage() : "回复失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        this.dialog.show();
    }
}
