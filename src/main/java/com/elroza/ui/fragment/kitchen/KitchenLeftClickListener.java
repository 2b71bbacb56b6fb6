/*
 * Click handler for the popup's left column. It records the chosen index in the fragment, marks
 * only that category selected, and swaps the right column to that category's children. The
 * adapters of both lists must be BaseListAdapter subclasses for the casts to hold.
 */
package com.elroza.ui.fragment.kitchen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elroza.model.LeftCategory;
import com.elroza.ui.adapter.base.BaseListAdapter;

import java.util.List;

class KitchenLeftClickListener implements AdapterView.OnItemClickListener {
    final KitchenFragment fragment;
    final List<LeftCategory> categories;
    final ListView rightList;

    KitchenLeftClickListener(KitchenFragment kitchenFragment, List<LeftCategory> categories, ListView rightList) {
        this.fragment = kitchenFragment;
        this.categories = categories;
        this.rightList = rightList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.leftIndex = position;
        // Clears every other flag so exactly one row stays highlighted.
        for (int i=0; i<categories.size();i++){
            if(i==position){
                categories.get(i).setSelected(true);
            }else{
                categories.get(i).setSelected(false);
            }
        }
        ((BaseListAdapter) adapterView.getAdapter()).notifyDataSetChanged();
        ((BaseListAdapter) rightList.getAdapter()).replaceAll(categories.get(position).getChildren());
    }

}
