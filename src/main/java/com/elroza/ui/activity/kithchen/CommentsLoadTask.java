/*
 * Fetches comments for one article on a background thread. Back on the main thread, it ends the
 * list's refresh and hands the new comments to both the activity and its adapter.
 */
package com.elroza.ui.activity.kithchen;

import android.os.AsyncTask;

import com.elroza.model.result.CommentPostResponse;

class CommentsLoadTask extends AsyncTask<Void, Void, Void>
{
    CommentPostResponse result = new CommentPostResponse();

    CommentsActivity activity;

    String type;
    String articleId;
    String token;
    String page;
    String pageSize;
    CommentsLoadTask(CommentsActivity activity, String token, String type, String articleId, String page, String pageSize)
    {
        this.activity = activity;
        this.type = type;
        this.articleId = articleId;
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        try
        {
            this.result = this.activity.personalCenterApi.getComments(this.token, this.type, this.articleId, this.page, this.pageSize);
            return null;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
        // Called before the success check, so the refresh indicator stops on both outcomes; on
        // failure the old list stays as it was.
        this.activity.listView.onRefreshComplete();

        if (this.result.isSuccess())
        {
            this.activity.comments = result.getComments();
            this.activity.adapter.setComments(this.result.getComments());
            // Each success widens the next request by 10 rows, always from page 1: the first load
            // asks for 10, the next for 20, then 30.
            this.activity.pageSize = (10 + this.activity.pageSize);
        }
    }
}
