/*
 * Tab click handler for the type popup. It prefers the classifies from its task's result and
 * caches them in typeGroups. If that list is null or empty, it reopens the cached typeGroups with
 * every selection flag cleared, and showTypePopup then flags item 0. If both are empty, the click
 * does nothing.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class ProductsTypeClickListener implements View.OnClickListener{

    final ProductsLoadTask loadTask;

    ProductsTypeClickListener(ProductsLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onClick(View v) {
        if (loadTask.result.getClassifies() != null && !loadTask.result.getClassifies().isEmpty()) {
            loadTask.activity.typeGroups=loadTask.result.getClassifies();
            loadTask.activity.showTypePopup(loadTask.activity.context, loadTask.result.getClassifies());
        } else if(loadTask.activity.typeGroups!=null &&!loadTask.activity.typeGroups.isEmpty()) {
            for (int j = 0; j < loadTask.activity.typeGroups.size(); j++) {
                loadTask.activity.typeGroups.get(j).setSelected(false);
            }
            loadTask.activity.showTypePopup(loadTask.activity.context, loadTask.activity.typeGroups);
        }
    }
}
