/*
 * Handles the submit button on the comment screen. It reads the star rating and the text and lets
 * validateInput reject them, then submits through the activity when the user is logged in, or
 * opens the login screen otherwise.
 */
package com.elroza.ui.activity.kithchen;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.login.LoginActivity;

class SubmitCommentClickListener implements View.OnClickListener {

  final ToCommentActivity activity;

  SubmitCommentClickListener(final ToCommentActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(final View view) {
    // The cast truncates a fractional rating, so 3.5 stars is sent as 3.
    final int stars = (int) activity.ratingBar.getRating();
    final String text = activity.contentEdit.getText().toString();

    if (activity.validateInput(text, stars)){
      if (activity.isLoggedIn()) {
        activity.submitComment(activity.getToken(), activity.type, activity.articleId, String.valueOf(stars), text, activity.commentId);
      } else {
        activity.startActivity(new Intent(activity.context, LoginActivity.class));
      }
    }
  }
}
