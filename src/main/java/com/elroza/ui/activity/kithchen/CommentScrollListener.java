package com.elroza.ui.activity.kithchen;

import android.view.View;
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
        this.activity.commentEdit.setVisibility(View.GONE);
        this.activity.replayLayout.setVisibility(View.VISIBLE);
        this.activity.editLayout.setVisibility(View.GONE);
        CommentsActivity.commentBoxHidden = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // While item 0 or 1 is the top row, the title and line are hidden (INVISIBLE,
        // which keeps their space). Past that they are shown.
        if (firstVisibleItem <= 1)
        {
            this.activity.titleView.setVisibility(View.INVISIBLE);
            this.activity.lineView.setVisibility(View.INVISIBLE);//设置View的可视状态

            return;

        }
        this.activity.titleView.setVisibility(View.VISIBLE);
        this.activity.lineView.setVisibility(View.VISIBLE);

    }
}
