/*
 * Handles clicks in the left list of the filter popup, in the same way as the brand-group listener
 * but with Menu objects. It records the menu's position and enables only the clicked menu. It then
 * redraws the left list and loads that menu's children into the right list.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elroza.model.Menu;
import com.elroza.ui.adapter.base.BaseListAdapter;

import java.util.List;

class FilterMenuClickListener implements AdapterView.OnItemClickListener{

    final ProductsCategoriesActivity activity;
    final List items;
    final  ListView listView;

    FilterMenuClickListener(ProductsCategoriesActivity activity, List groups, ListView listViewRight) {
        this.activity = activity;
        this.items = groups;
        this.listView = listViewRight;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read by FilterValueClickListener to find the parent menu, and by showFilterPopup when
        // it is reopened.
        activity.filterMenuIndex = position;
        // For example, clicking position 1 of three menus leaves menus 0 and 2 disabled and only
        // menu 1 enabled.
        for (int i = 0 ; i < items.size() ; i++){
            if(i == position){
                ((Menu) items.get(i)).setEnabled(true);
            }else{
                ((Menu) items.get(i)).setEnabled(false);
            }
        }
        ((BaseListAdapter) parent.getAdapter()).notifyDataSetChanged();
        ((BaseListAdapter) listView.getAdapter()).replaceAll(((Menu) items.get
                (activity.filterMenuIndex)).getChildren());
    }
}
