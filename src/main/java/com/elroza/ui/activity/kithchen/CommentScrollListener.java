package com.elroza.ui.activity.kithchen;

import android.widget.AbsListView;

class CommentScrollListener
        implements AbsListView.OnScrollListener
{
    final CommentsActivity activity;

    CommentScrollListener(CommentsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Any scroll state change, including a stop, closes the reply box as a second row tap does,
        // so the next tap opens it.
        this.activity.commentEdit.setVisibility(8);
        this.activity.replayLayout.setVisibility(0);
        this.activity.editLayout.setVisibility(8);
        CommentsActivity.commentBoxHidden = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // While item 0 or 1 is the top row, the title and line are hidden (4 is View.INVISIBLE,
        // which keeps their space). Past that they are shown (0).
        if (firstVisibleItem <= 1)
        {
            this.activity.titleView.setVisibility(4);
            this.activity.lineView.setVisibility(4);//设置View的可视状态

            return;

        }
        this.activity.titleView.setVisibility(0);
        this.activity.lineView.setVisibility(0);

    }
}
