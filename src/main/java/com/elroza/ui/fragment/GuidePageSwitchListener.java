package com.elroza.ui.fragment;

import android.view.View;

import com.elroza.ui.view.viewflow.ViewFlow;

/**
 * Page-switch callback for the guide's ViewFlow; it does nothing on a switch and only holds the
 * GuideActivity.
 */
class GuidePageSwitchListener implements ViewFlow.ViewSwitchListener {
  final GuideActivity guideActivity;
  
  GuidePageSwitchListener(GuideActivity guideActivity) {
    this.guideActivity = guideActivity;
  }
  
  @Override
  public void onSwitched(View view, int position) {}
}
