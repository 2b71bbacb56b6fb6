/*
 * Handles a tap in the category list. The position becomes leftIndex, only that ClassifyItem stays
 * selected, and the list redraws. The child list is then replaced by that item's children.
 * ShareProductSubClickListener reads the item at leftIndex for categoryId, so it relies on this
 * index.
 */
package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elroza.model.ClassifyItem;
import com.elroza.ui.adapter.base.BaseListAdapter;

import java.util.List;

class ShareProductCategoryClickListener implements AdapterView.OnItemClickListener {
    final List<ClassifyItem> groups;
    final ListView listView;
    final ShareProductActivity activity;

    ShareProductCategoryClickListener(ShareProductActivity activity, List<ClassifyItem> groups, ListView listView) {
        this.activity = activity;
        this.groups = groups;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.leftIndex = position;
        // With four items and a tap on position 2, items 0, 1 and 3 are cleared and only 2 is
        // selected.
        for (int i = 0; i < groups.size(); i++) {
            if (i == position) {
                groups.get(i).setSelected(true);
            } else {
                groups.get(i).setSelected(false);
            }
        }
        BaseListAdapter listAdapter = (BaseListAdapter) parent.getAdapter();
        listAdapter.notifyDataSetChanged();

        BaseListAdapter childAdapter = (BaseListAdapter) listView.getAdapter();
        childAdapter.replaceAll(groups.get(activity.leftIndex).getChildren());
    }
}
