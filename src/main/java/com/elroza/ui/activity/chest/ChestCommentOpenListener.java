package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.CommentWithReplies;

class ChestCommentOpenListener
        implements AdapterView.OnItemClickListener
{
    final ChestDetailsActivity activity;

    ChestCommentOpenListener(ChestDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CommentWithReplies comment = (CommentWithReplies)parent.getAdapter().getItem(position);
        // The whole CommentWithReplies goes in as "COMMENTS", so CommentWithReplies must be Parcelable or Serializable
        // for putExtra to accept it. Its id is also sent on its own as "COMMENT_ID".
        this.activity.startActivity(new Intent(this.activity.context, ChestCommentActivity.class).putExtra("COMMENTS", comment).putExtra("TYPE", this.activity.type).putExtra("ARTICLE_ID", this.activity.articleId).putExtra("COMMENT_ID", comment.getId()));
    }
}
