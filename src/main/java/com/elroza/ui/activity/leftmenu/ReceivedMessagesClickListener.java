/*
 * Passes each click on its view to markAllRead on ReceivedMessagesActivity, using the token that
 * activity returns at the moment of the click.
 */
package com.elroza.ui.activity.leftmenu;

import android.view.View;

/**
 * The header's right view marks every message read.
 */
class ReceivedMessagesClickListener implements View.OnClickListener {

  final ReceivedMessagesActivity activity;

  ReceivedMessagesClickListener(final ReceivedMessagesActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(final View v) {
    activity.markAllRead(activity.getToken());
  }
}
