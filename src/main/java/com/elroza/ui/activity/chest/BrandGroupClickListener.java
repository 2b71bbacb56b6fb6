/*
 * Handles clicks in the left list of the brand popup. It records the clicked group's position on
 * the activity and flags only that group as selected. It then redraws the left list and fills the
 * right list with that group's brands.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elroza.model.BrandGroup;
import com.elroza.ui.adapter.base.BaseListAdapter;

import java.util.List;

class BrandGroupClickListener implements AdapterView.OnItemClickListener{

    final ProductsCategoriesActivity activity;
    final List items;
    final ListView listView;

    BrandGroupClickListener(ProductsCategoriesActivity activity, List groups, ListView listViewRight) {
        this.activity = activity;
        this.items = groups;
        this.listView = listViewRight;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the loop because the replaceAll call below looks the group up by this
        // index.
        activity.brandGroupIndex = position;
        for (int i = 0 ; i < items.size() ; i++){
            if(i == position){
                ((BrandGroup) items.get(i)).setSelected(true);
            }else{
                ((BrandGroup) items.get(i)).setSelected(false);
            }
        }
        ((BaseListAdapter) parent.getAdapter()).notifyDataSetChanged();
        ((BaseListAdapter) listView.getAdapter()).replaceAll(((BrandGroup) items.get
                (activity.brandGroupIndex)).getBrands());
    }
}
