/*
 * Handles taps on the like button. A logged-in user's tap goes to the activity's likeItem with the
 * token, item type and id, and a logged-out user is sent to the login screen instead.
 */
package com.elroza.ui.activity.kithchen;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;

class LikeClickListener implements View.OnClickListener {

  final KitchenInfoActivity activity;

  LikeClickListener(final KitchenInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(final View view) {
    if (activity.isLoggedIn()) {
      activity.likeItem(activity.getToken(), activity.type, activity.itemId);
    } else {
      activity.startActivity(new Intent(activity.context, LoginActivity.class));
    }
  }
}
