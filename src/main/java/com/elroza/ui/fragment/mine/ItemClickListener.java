/*
 * Opens a detail screen for a tapped row in MineListFragment's list. It picks the activity from
 * the item's type string and passes the type, article id and title, plus the image for two of the
 * three targets.
 */
package com.elroza.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ContentItem;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;
import com.elroza.util.StringUtil;

class ItemClickListener implements AdapterView.OnItemClickListener{
        final MineListFragment owner;

        ItemClickListener(MineListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position counts the list's header rows, so the item is read from the parent's
            // adapter rather than from contentAdapter. Header rows added with addHeaderView(View)
            // return null and are skipped by the check below.
            ContentItem item = (ContentItem) parent.getAdapter().getItem(position);
            if (item != null) {
                // Type "3" goes to ShareInfoActivity and "1" goes to ChestDetailsActivity without
                // an image extra; every other type goes to KitchenInfoActivity.
                if(StringUtil.isEqual("3", item.getType())) {
                    owner.startActivity(new Intent(owner.context, ShareInfoActivity.class)
                            .putExtra("TYPE", item.getType())
                            .putExtra("ID", item.getArticleId())
                            .putExtra("TITLE", item.getTitle())
                            .putExtra("IMAGE", item.getImage()));
                } else if(StringUtil.isEqual("1", item.getType())) {
                    owner.startActivity(new Intent(owner.context, ChestDetailsActivity.class)
                            .putExtra("TYPE", item.getType())
                            .putExtra("ID", item.getArticleId())
                            .putExtra("TITLE", item.getTitle()));
                } else {
                    owner.startActivity(new Intent(owner.context, KitchenInfoActivity.class)
                            .putExtra("TYPE", item.getType())
                            .putExtra("ID", item.getArticleId())
                            .putExtra("TITLE", item.getTitle())
                            .putExtra("IMAGE", item.getImage()));
                }
            }
        }
    };
