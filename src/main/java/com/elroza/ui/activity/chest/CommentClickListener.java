package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.kithchen.ToCommentActivity;

/**
 * Opens the comment editor for this article. The result returns under commentRequestCode, so
 * onActivityResult must handle that code.
 */
class CommentClickListener implements View.OnClickListener{

    final ChestDetailsActivity activity;

    CommentClickListener(ChestDetailsActivity activity){
    	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.context, ToCommentActivity.class)
            .putExtra("TYPE", activity.type)
    	    .putExtra("ARTICLE_ID", activity.articleId),
    	    ChestDetailsActivity.commentRequestCode);
    }
}
