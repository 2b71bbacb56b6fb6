/*
 * Add button handler that turns the typed text into a KeyValue tag in tipList. It first checks
 * that the text is not blank, that the list holds fewer than five tags and that the text has at
 * most five characters. Each failed check shows its own alert.
 */
package com.elroza.ui.activity.share;

import android.view.View;

import com.elroza.model.KeyValue;
import com.elroza.ui.adapter.TipsAdapter;
import com.elroza.util.DialogUtils;
import com.elroza.util.StringUtil;

import java.util.List;

class TagInputAddListener implements View.OnClickListener {
  final ShareAddTipsActivity tagsActivity;
  
  TagInputAddListener(ShareAddTipsActivity tagsActivity) {
    this.tagsActivity = tagsActivity;
  }
  
  @Override
  public void onClick(View v) {
    String tipsStr = tagsActivity.tipEdit.getText().toString();
    if (StringUtil.isNotEmpty(tipsStr) && StringUtil.isNotBlank(tipsStr)) {
      List<?> tips = tagsActivity.tipList;
      // The count comes from tipList, the tips being chosen; below 5 entries a new one
      // may be added.
      if (tips.size() <= 4) {
        KeyValue keyValue = new KeyValue();
        keyValue.setValue(tipsStr);
        // Length counts chars: "abcde" (5) is added, while "abcdef" (6) triggers the alert.
        if (tipsStr.length() <= 5) {
          tagsActivity.tipList.add(keyValue);
        } else {
          DialogUtils.showAlertDialog(tagsActivity.context, "注意", "标签的长度不能超过5个字符，请确认后进行添加");
        }
        // The grid refresh and the clearing of the field run after the length check either way, so
        // text that is too long is both alerted and erased.
        tagsActivity.gridAdapter = ((TipsAdapter) tagsActivity.customTipsGrid.getAdapter());
        tagsActivity.gridAdapter.notifyDataSetChanged();
        tagsActivity.tipEdit.setText("");
      } else {
        DialogUtils.showAlertDialog(tagsActivity.context, "注意", "最多填写5个标签");
      }
    } else {
      DialogUtils.showAlertDialog(tagsActivity.context, "注意", "请填写标签");
    }
  }
  
}
