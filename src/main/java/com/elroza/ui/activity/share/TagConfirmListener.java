/*
 * Confirm button handler for the tag picker. With at least one chosen tag it puts tipList on
 * SHARE_DRAFT and finishes with RESULT_OK; otherwise it alerts that a tag must be chosen.
 */
package com.elroza.ui.activity.share;

import android.app.Activity;
import android.view.View;

import com.elroza.ui.activity.BaseActivity;
import com.elroza.util.DialogUtils;

class TagConfirmListener implements View.OnClickListener {
  final ShareAddTipsActivity tagsActivity;
  
  TagConfirmListener(ShareAddTipsActivity tagsActivity) {
    this.tagsActivity = tagsActivity;
  }
  
  @Override
  public void onClick(View v) {
    if (tagsActivity.tipList != null && !tagsActivity.tipList.isEmpty()) {
      BaseActivity.SHARE_DRAFT.setTips(tagsActivity.tipList);
      tagsActivity.setResult(Activity.RESULT_OK);
      tagsActivity.finish();
    } else {
      DialogUtils.showAlertDialog(tagsActivity.context, "注意", "请选择标签");
    }
  }
}
