/*
 * Writes each rating the comment screen's rating bar reports back onto that same bar, and does
 * nothing else.
 */
package com.elroza.ui.activity.kithchen;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

  final ToCommentActivity activity;

  RatingChangeListener(final ToCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
    ratingBar.setRating(rating);
  }
}
