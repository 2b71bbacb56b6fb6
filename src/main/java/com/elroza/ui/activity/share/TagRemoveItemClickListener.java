/*
 * Chosen-tag grid handler that removes the tapped entry from tipList by its position and refreshes
 * the grid's adapter.
 */
package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.AdapterView;

import com.elroza.ui.adapter.TipsAdapter;

class TagRemoveItemClickListener implements AdapterView.OnItemClickListener {
  final ShareAddTipsActivity tagsActivity;
  
  TagRemoveItemClickListener(ShareAddTipsActivity tagsActivity) {
    this.tagsActivity = tagsActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (tagsActivity.tipList != null && !tagsActivity.tipList.isEmpty()) {
      // The position indexes tipList directly, so the grid must show tipList in the same order.
      tagsActivity.tipList.remove(position);
      tagsActivity.gridAdapter = ((TipsAdapter) parent.getAdapter());
      tagsActivity.gridAdapter.notifyDataSetChanged();
    }
  }
}
