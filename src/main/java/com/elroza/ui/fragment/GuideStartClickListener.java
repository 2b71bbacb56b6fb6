package com.elroza.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.MainActivity;

/**
 * Leaves the guide for MainActivity, marks the user as logged out and the guide as seen, so later
 * starts go to MainActivity directly.
 */
class GuideStartClickListener implements View.OnClickListener {
  final GuideActivity guideActivity;
  
  GuideStartClickListener(GuideActivity guideActivity) {
    this.guideActivity = guideActivity;
  }
  
  @Override
  public void onClick(View v) {
    guideActivity.setLoggedIn(false);
    guideActivity.settingsStore.isFirstOpen().set(false);
    guideActivity.startActivity(new Intent(guideActivity.appContext, MainActivity.class));
    // Finishing keeps Back from returning to the guide.
    guideActivity.finish();
  }
}
