/*
 * A tap on a comment row records that comment as the reply target and flips the reply box between
 * open and closed. It uses the static commentBoxHidden flag, which CommentScrollListener and the
 * Enter key handler also reset.
 */
package com.elroza.ui.activity.kithchen;

import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.CommentWithReplies;

class CommentToggleClickListener
        implements AdapterView.OnItemClickListener
{
    final CommentsActivity activity;

    CommentToggleClickListener(CommentsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Recorded on every tap, whether it opens or closes the box, so the Enter handler replies
        // to the last row tapped.
        this.activity.selectedComment = ((CommentWithReplies)parent.getAdapter().getItem(position));
        if (CommentsActivity.commentBoxHidden)
        {
            this.activity.commentEdit.setVisibility(View.VISIBLE);
            this.activity.editLayout.setVisibility(View.VISIBLE);
            this.activity.replayLayout.setVisibility(View.GONE);

            // The edit text is made focusable before requestFocus, since a view that cannot take
            // focus ignores the request.
            this.activity.commentEdit.setFocusable(true);
            this.activity.commentEdit.setFocusableInTouchMode(true);
            this.activity.commentEdit.requestFocus();

            CommentsActivity.commentBoxHidden = false;
            this.activity.toggleSoftInput(true);
        }
        else
        {
            this.activity.commentEdit.setVisibility(View.GONE);
            this.activity.replayLayout.setVisibility(View.VISIBLE);
            this.activity.editLayout.setVisibility(View.GONE);
            CommentsActivity.commentBoxHidden = true;
            this.activity.toggleSoftInput(false);
        }
    }
}
