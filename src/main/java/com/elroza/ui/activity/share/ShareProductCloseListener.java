/*
 * Closes the product picker by finishing the activity; no result is set here.
 */
package com.elroza.ui.activity.share;

import android.view.View;

class ShareProductCloseListener implements View.OnClickListener {
    final ShareProductActivity activity;

    ShareProductCloseListener(ShareProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
