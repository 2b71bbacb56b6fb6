/*
 * Opens ToCommentActivity with the list's type and article id for a result, using
 * CommentsActivity.requestCode, so that a RESULT_OK return reloads the comments.
 */
package com.elroza.ui.activity.kithchen;

import android.content.Intent;
import android.view.View;

class ToCommentClickListener
        implements View.OnClickListener
{
    final CommentsActivity activity;

    ToCommentClickListener(CommentsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.startActivityForResult(new Intent(this.activity.context, ToCommentActivity.class).putExtra("TYPE", this.activity.type).putExtra("ARTICLE_ID", this.activity.articleId), CommentsActivity.requestCode);
    }
}
