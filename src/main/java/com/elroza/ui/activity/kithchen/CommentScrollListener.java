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
        // Any scroll state change, including a stop, hides the edit box. editLayout and the static
        // flag are left as they are.
        this.activity.commentEdit.setVisibility(8);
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
