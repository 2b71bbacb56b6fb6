package com.elroza.ui.view.headerview;

import android.app.Activity;
import android.view.View;

/**
 * Finishes the activity that shows the header.
 */
class BackClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }
}
