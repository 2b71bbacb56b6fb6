/*
 * Toggles the ll_edit overlay of a tapped list row between visible and invisible. It first sizes
 * the overlay to the row's current width and height so it covers the row.
 */
package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elroza.R;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        LinearLayout mLayout;
        mLayout = (LinearLayout) view.findViewById(R.id.ll_edit);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
        mLayout.setLayoutParams(layoutParams);

        // A GONE overlay is not INVISIBLE, so it becomes INVISIBLE and needs a second tap to show.
        if (mLayout.getVisibility() == View.INVISIBLE) {
            mLayout.setVisibility(View.VISIBLE);
        } else {
            mLayout.setVisibility(View.INVISIBLE);
        }
    }
}
