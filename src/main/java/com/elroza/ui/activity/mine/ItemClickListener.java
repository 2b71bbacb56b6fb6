/*
 * Opens the detail screen for a tapped entry in MineActivity's list. Entries whose type is "3"
 * open ShareInfoActivity and all others open KitchenInfoActivity. Both receive the entry's type,
 * id, title and image as the TYPE, ID, TITLE and IMAGE extras.
 */
package com.elroza.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ContentItem;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;
import com.elroza.util.StringUtil;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MineActivity activity;

    ItemClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through the ListView's own adapter, not listAdapter, because the list has
        // header views and the wrapping adapter counts them in position.
        ContentItem item = (ContentItem) parent.getAdapter().getItem(position);

        if (StringUtil.isEqual("3", item.getType()))
            activity.startActivity(new Intent(activity.context, ShareInfoActivity.class)
                    .putExtra("TYPE", item.getType())
                    .putExtra("ID", item.getId())
                    .putExtra("TITLE", item.getTitle())
                    .putExtra("IMAGE", item.getImage()));
        else activity.startActivity(new Intent(activity.context, KitchenInfoActivity.class)
                .putExtra("TYPE", item.getType())
                .putExtra("ID", item.getId())
                .putExtra("TITLE", item.getTitle())
                .putExtra("IMAGE", item.getImage()));
    }
}
