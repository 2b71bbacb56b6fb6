/*
 * Ignores scroll progress and scroll state, and reacts only when the ViewPager settles on a page,
 * by calling markAllRead with the activity's current token.
 */
package com.elroza.ui.activity.leftmenu;

import android.support.v4.view.ViewPager;

/**
 * Opening another tab marks every message read, as the header button does.
 */
class ReceivedMessagesPageListener implements ViewPager.OnPageChangeListener {

  final ReceivedMessagesActivity activity;

  ReceivedMessagesPageListener(final ReceivedMessagesActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
  }

  /**
   * Runs on every selection, so each change of tab sends its own mark-all-read request.
   */
  @Override public void onPageSelected(final int position) {
    activity.markAllRead(activity.getToken());
  }

  @Override public void onPageScrollStateChanged(final int state) {
  }
}
