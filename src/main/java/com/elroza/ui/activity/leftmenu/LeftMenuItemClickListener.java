/*
 * Opens the detail screen for a tapped left menu article. Type "3" goes to the share screen, and
 * types "1", "2", "4" and "5" go to the kitchen info screen, each with TYPE, ID, TITLE and IMAGE
 * extras. Any other type does nothing.
 */
package com.elroza.ui.activity.leftmenu;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ArticleItem;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;
import com.elroza.util.StringUtil;

class LeftMenuItemClickListener implements AdapterView.OnItemClickListener {

  final LeftMenuActivity activity;

  LeftMenuItemClickListener(final LeftMenuActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long id) {
    // The cast expects article rows. LeftMenuActivity removes this listener for position 4, where
    // a FollowAdapter is set instead.
    final ArticleItem item = (ArticleItem) adapter.getAdapter().getItem(position);
    Log.e("TYPE == ", "" + item.getType());
    Log.e("ID == ", "" + item.getId());
    Log.e("TITLE == ", "" + item.getTitle());
    Log.e("IMAGE == ", "" + item.getImage());

    // Every branch passes the item's type through unchanged as TYPE, along with its title and
    // image. Only the target screen and the source of ID differ between branches.
    if (StringUtil.isEqual(item.getType(), "3")) {
      activity.startActivity(new Intent(activity.context, ShareInfoActivity.class)
          .putExtra("TYPE", item.getType())
          .putExtra("ID", item.getId())
          .putExtra("TITLE", item.getTitle())
          .putExtra("IMAGE", item.getImage()));
    } else if (StringUtil.isEqual(item.getType(), "1")) {
      activity.startActivity(new Intent(activity.context, KitchenInfoActivity.class)
          .putExtra("TYPE", item.getType())
          .putExtra("ID", item.getId())
          .putExtra("TITLE", item.getTitle())
          .putExtra("IMAGE", item.getImage()));
    } else if (StringUtil.isEqual(item.getType(), "4")) {
      // Type "4" passes getArticleId as ID, unlike the other kitchen types, which pass getId.
      activity.startActivity(new Intent(activity.context, KitchenInfoActivity.class)
          .putExtra("TYPE", item.getType()).putExtra("ID", item.getArticleId())
          .putExtra("TITLE", item.getTitle())
          .putExtra("IMAGE", item.getImage()));
    } else if (StringUtil.isEqual(item.getType(), "5")) {
      activity.startActivity(new Intent(activity.context, KitchenInfoActivity.class)
          .putExtra("TYPE", item.getType())
          .putExtra("ID", item.getId())
          .putExtra("TITLE", item.getTitle())
          .putExtra("IMAGE", item.getImage()));
    } else if (StringUtil.isEqual(item.getType(), "2")) {
      activity.startActivity(new Intent(activity.context, KitchenInfoActivity.class)
          .putExtra("TYPE", item.getType())
          .putExtra("ID", item.getId())
          .putExtra("TITLE", item.getTitle())
          .putExtra("IMAGE", item.getImage()));
    }
  }
}
