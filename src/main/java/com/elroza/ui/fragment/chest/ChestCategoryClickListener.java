/*
 * Item click handler for the chest category grid; it opens ChestCategoriesActivity for the tapped
 * ChestType, passing its id and title as the "ID" and "TITLE" extras.
 */
package com.elroza.ui.fragment.chest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ChestType;
import com.elroza.ui.activity.chest.ChestCategoriesActivity;

class ChestCategoryClickListener implements AdapterView.OnItemClickListener {
    final ChestFragment fragment;

    ChestCategoryClickListener(ChestFragment chestFragment) {
        fragment = chestFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid's adapter holds ChestType items, so position indexes them directly.
        ChestType chestType = (ChestType) adapterView.getAdapter().getItem(position);
        fragment.startActivity(new Intent(fragment.context, ChestCategoriesActivity.class)
                .putExtra("ID", chestType.getId())
                .putExtra("TITLE", chestType.getTitle()));
    }
}
