/*
 * Grid item handler that appends the tapped suggested tag to the activity's chosen list tipList
 * and refreshes the chosen-tags grid. It allows at most five tags and otherwise shows an alert.
 */
package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.KeyValue;
import com.elroza.ui.adapter.TipsAdapter;
import com.elroza.util.DialogUtils;

class TagAddItemClickListener implements AdapterView.OnItemClickListener {
  final ShareAddTipsActivity tagsActivity;
  
  TagAddItemClickListener(ShareAddTipsActivity tagsActivity) {
    this.tagsActivity = tagsActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A check of size <= 4 admits the fifth entry: with 4 chosen the tap adds one, with 5 the
    // alert shows. No check for duplicates is made, so the same tag can be added twice.
    if (tagsActivity.tipList.size() <= 4) {
      KeyValue item = (KeyValue) parent.getAdapter().getItem(position);
      tagsActivity.tipList.add(item);
      tagsActivity.gridAdapter = ((TipsAdapter) tagsActivity.customTipsGrid.getAdapter());
      tagsActivity.gridAdapter.notifyDataSetChanged();
    } else {
      DialogUtils.showAlertDialog(tagsActivity.context, "注意", "最多只能添加5个标签");
    }
  }
}
