package com.elroza.ui.activity.share;

import android.view.View;

/**
 * Opens the brand filter popup only when the latest search returned brands; otherwise the click
 * does nothing.
 */
class ShareProductUserClickListener implements View.OnClickListener {
    final ShareProductSearchTask searchTask;

    ShareProductUserClickListener(ShareProductSearchTask searchTask) {
        this.searchTask = searchTask;
    }

    @Override
    public void onClick(View v) {
        if (searchTask.result.getBrands() != null && !searchTask.result.getBrands().isEmpty()) {
            searchTask.activity.showFilterPopup(searchTask.activity.context, searchTask.result.getBrands());
        }
    }
}
