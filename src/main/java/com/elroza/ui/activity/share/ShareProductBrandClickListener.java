/*
 * Opens the brand popup from the brand groups of the search task that set this listener. When that
 * result has no groups, either null or empty, the tap does nothing.
 */
package com.elroza.ui.activity.share;

import android.view.View;

class ShareProductBrandClickListener implements View.OnClickListener {
    final ShareProductSearchTask searchTask;

    ShareProductBrandClickListener(ShareProductSearchTask searchTask) {
        this.searchTask = searchTask;
    }

    @Override
    public void onClick(View v) {
        if (searchTask.result.getBrandGroups() != null && !searchTask.result.getBrandGroups().isEmpty()) {
            searchTask.activity.showBrandPopup(searchTask.activity.context, searchTask.result.getBrandGroups());
        }
    }
}
