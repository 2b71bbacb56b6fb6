/*
 * Shows the fragment's title and line views once the list has scrolled far enough that the first
 * visible row index is above 1, and hides them otherwise.
 */
package com.elroza.ui.fragment.chest;

import android.view.View;
import android.widget.AbsListView;

class ChestScrollListener implements AbsListView.OnScrollListener {
    final ChestFragment fragment;

    ChestScrollListener(ChestFragment chestFragment) {
        fragment = chestFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 1) {
            fragment.titleView.setVisibility(View.VISIBLE);
            fragment.lineView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the views' space, so the layout does not shift as they toggle.
            fragment.titleView.setVisibility(View.INVISIBLE);
            fragment.lineView.setVisibility(View.INVISIBLE);
        }
    }

}
