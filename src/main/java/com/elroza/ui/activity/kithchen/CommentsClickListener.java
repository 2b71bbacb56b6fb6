/*
 * Opens the comments screen for the item shown in the kitchen activity when a view is tapped,
 * passing that activity's type, itemId and title as the TYPE, ID and TITLE extras.
 */
package com.elroza.ui.activity.kithchen;

import android.content.Intent;
import android.view.View;

class CommentsClickListener implements View.OnClickListener {

  final KitchenInfoActivity activity;

  CommentsClickListener(final KitchenInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(final View v) {
    activity.startActivity(new Intent(activity.context, CommentsActivity.class)
        .putExtra("TYPE", activity.type)
        .putExtra("ID", activity.itemId)
        .putExtra("TITLE", activity.title));
  }
}
