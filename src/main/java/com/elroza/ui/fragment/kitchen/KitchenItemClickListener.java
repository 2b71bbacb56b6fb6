/*
 * Opens a different screen for each tapped kitchen row, chosen by the row item's type string. The
 * item comes from the list's own adapter at the tapped position, and the screen is started from
 * the owning fragment's context.
 */
package com.elroza.ui.fragment.kitchen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.KitchenItem;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.chest.WebBrowserActivity;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;
import com.elroza.util.StringUtil;

class KitchenItemClickListener implements AdapterView.OnItemClickListener
{
    final KitchenItemFragment fragment;
    KitchenItemClickListener(KitchenItemFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every adapter item is a KitchenItem, so the adapter must hold nothing
        // else.
        KitchenItem item = (KitchenItem) parent.getAdapter().getItem(position);
        Log.e("KitchenItemFragment", "选择的是：：：" + item.getType());
        // Type "6" goes to the in-app browser with only a URL extra and the title. No id is
        // passed.
        if (StringUtil.isEqual(item.getType(), "6")) {
            fragment.context.startActivity(new Intent(fragment.context, WebBrowserActivity.class).putExtra("URL", "").putExtra("TITLE", item.getTitle()));
        } else if(StringUtil.isEqual(item.getType(), "3")){
            fragment.context.startActivity(new Intent(fragment.context, ShareInfoActivity.class)
                    .putExtra("TYPE", item.getType())
                    .putExtra("ID", item.getId())
                    .putExtra("TITLE", item.getTitle())
                    .putExtra("IMAGE", item.getImage()));
        } else if(StringUtil.isEqual(item.getType(), "1")){
            // Type "1" passes type, id and title, but no image.
            fragment.context.startActivity(new Intent(fragment.context, ChestDetailsActivity.class)
                    .putExtra("TYPE", item.getType())
                    .putExtra("ID", item.getId())
                    .putExtra("TITLE", item.getTitle()));
        } else {
            // Any type other than "6", "3" or "1" lands here, and the screen gets only type and
            // id.
            fragment.context.startActivity(new Intent(fragment.context, KitchenInfoActivity.class)
                    .putExtra("TYPE", item.getType())
                    .putExtra("ID", item.getId()));
        }
    }
}
