/*
 * Handles a tap in the brand-group list of the product picker. The tapped index becomes
 * rightIndex, that group alone is marked selected, and the group list redraws. The second list is
 * then refilled with that group's brands. ShareProductListClickListener later reads the group at
 * rightIndex for the region, so it depends on this index.
 */
package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elroza.model.BrandGroup;
import com.elroza.ui.adapter.base.BaseListAdapter;

import java.util.List;

class ShareCategoryClickListener implements AdapterView.OnItemClickListener {
    final List<BrandGroup> groups;
    final ListView listView;
    final ShareProductActivity activity;

    ShareCategoryClickListener(ShareProductActivity activity, List<BrandGroup> groups, ListView listView) {
        this.activity = activity;
        this.groups = groups;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.rightIndex = position;
        // With four groups and a tap on position 2, groups 0, 1 and 3 are cleared and only 2 stays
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
        childAdapter.replaceAll(groups.get(position).getBrands());
    }
}
