/*
 * Forwards a click on its view to the activity's markAllRead, with the token read from the
 * activity at click time.
 */
package com.elroza.ui.activity.leftmenu;

import android.view.View;

/**
 * The header's right view marks every message read.
 */
class ReceivedMessageClickListener implements View.OnClickListener {

  final ReceivedMessageActivity activity;

  ReceivedMessageClickListener(final ReceivedMessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(final View v) {
    activity.markAllRead(activity.getToken());
  }
}
