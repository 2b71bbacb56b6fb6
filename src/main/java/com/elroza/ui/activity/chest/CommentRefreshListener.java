/*
 * Reloads comments in both pull directions. Pulling down and pulling up make the same loadComments
 * call with the current token, type, article id and comment id.
 */
package com.elroza.ui.activity.chest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

	final ChestCommentActivity activity;

	CommentRefreshListener(ChestCommentActivity activity){
		this.activity = activity;
	}

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The token is read again on each pull, so it reflects the activity's state at that
        // moment.
        activity.loadComments(
    		activity.getToken(),
    		activity.type,
    		activity.articleId,
    		activity.commentId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    	// Pulling up does not advance a page; it repeats the pull-down request exactly.
    	activity.loadComments(
    		activity.getToken(),
    		activity.type,
    		activity.articleId,
    		activity.commentId);
    }
}
