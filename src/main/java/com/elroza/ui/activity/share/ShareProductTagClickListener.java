/*
 * Opens the category popup when categoryTab is tapped, preferring the classifies from the search
 * result.
 */
package com.elroza.ui.activity.share;

import android.view.View;

import com.elroza.model.ClassifyItem;

class ShareProductTagClickListener implements View.OnClickListener {
    final ShareProductSearchTask searchTask;

    ShareProductTagClickListener(ShareProductSearchTask searchTask) {
        this.searchTask = searchTask;
    }

    @Override
    public void onClick(View v) {
        if (searchTask.result.getClassifies() != null && !searchTask.result.getClassifies().isEmpty()) {
            searchTask.activity.showCategoryPopup(searchTask.activity.context, searchTask.result.getClassifies());
        } else if (searchTask.activity.categoryList != null && !searchTask.activity.categoryList.isEmpty()) {
            for (int j = 0; j < searchTask.activity.categoryList.size(); j++) {
                searchTask.activity.categoryList.get(j).setSelected(false);
            }
            searchTask.activity.showCategoryPopup(searchTask.activity.context, searchTask.activity.categoryList);
        }
    }
}
