/*
 * Item click handler for the chest article list; it opens ChestDetailsActivity with the tapped
 * ChestItem's id, type and title as the "ID", "TYPE" and "TITLE" extras.
 */
package com.elroza.ui.fragment.chest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ChestItem;
import com.elroza.ui.activity.chest.ChestDetailsActivity;

class ChestDetailsClickListener implements AdapterView.OnItemClickListener {
    final ChestFragment fragment;

    ChestDetailsClickListener(ChestFragment chestFragment) {
        fragment = chestFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Asks the AdapterView for its adapter rather than using ChestListAdapter, because with
        // header views attached that adapter is the wrapper that maps position past the headers.
        ChestItem chestItem = (ChestItem) adapterView.getAdapter().getItem(position);
        fragment.startActivity(new Intent(fragment.context, ChestDetailsActivity.class)
                .putExtra("ID", chestItem.getId())
                .putExtra("TYPE", chestItem.getType())
                .putExtra("TITLE", chestItem.getTitle()));
    }
}
