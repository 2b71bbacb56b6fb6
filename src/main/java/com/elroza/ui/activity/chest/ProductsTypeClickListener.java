package com.elroza.ui.activity.chest;

import android.view.View;

/**
 * Opens the type popup, preferring groups from the latest result and caching them on the activity.
 */
class ProductsTypeClickListener implements View.OnClickListener{

    final ProductsLoadTask loadTask;

    ProductsTypeClickListener(ProductsLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onClick(View v) {
        if (loadTask.result.getTypeGroups() != null && !loadTask.result.getTypeGroups().isEmpty()) {
            loadTask.activity.typeGroups=loadTask.result.getTypeGroups();
            loadTask.activity.showTypePopup(loadTask.activity.context, loadTask.result.getTypeGroups());
        } else if(loadTask.activity.typeGroups!=null &&!loadTask.activity.typeGroups.isEmpty()) {
            for (int j = 0; j < loadTask.activity.typeGroups.size(); j++) {
                loadTask.activity.typeGroups.get(j).setSelected(false);
            }
            loadTask.activity.showTypePopup(loadTask.activity.context, loadTask.activity.typeGroups);
        }
    }
}
