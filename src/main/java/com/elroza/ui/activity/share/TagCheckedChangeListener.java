/*
 * Category radio-group handler for the tag picker. It recolours every button so only the checked
 * one is red and the rest are grey. It then finds the group whose title, parsed as an integer,
 * equals the checked button's view id, and shows that group's items in the suggestions grid.
 */
package com.elroza.ui.activity.share;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elroza.R;
import com.elroza.model.ItemGroup;
import com.elroza.ui.adapter.TipsAdapter;

import java.util.List;

class TagCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  final ShareAddTipsActivity          tagsActivity;
  final List<? extends ItemGroup>     tags;
  
  TagCheckedChangeListener(ShareAddTipsActivity tagsActivity, List<? extends ItemGroup> tags) {
    this.tagsActivity = tagsActivity;
    this.tags = tags;
  }
  
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    for (int i = 0; i < group.getChildCount(); i++) {
      if (checkedId == ((RadioButton) group.getChildAt(i)).getId()) {
        ((RadioButton) group.getChildAt(i)).setTextColor(tagsActivity.context.getResources().getColor(R.color.text_red));
      } else {
        ((RadioButton) group.getChildAt(i)).setTextColor(tagsActivity.context.getResources().getColor(R.color.text_grey));
      }
    }
    for (int i = 0; i < tags.size(); i++) {
      ItemGroup tag = tags.get(i);
      String id = tag.getTitle();
      // Group titles double as button ids, so a title that is not a decimal integer throws
      // NumberFormatException here.
      int tagId = Integer.valueOf(id).intValue();
      if (checkedId == tagId) {
        // An empty group leaves the grid showing the items of the previously selected group.
        if (tag.getItems().size() > 0) {
          TipsAdapter tipsGridAdapter = ((TipsAdapter) tagsActivity.tipsGrid.getAdapter());
          tipsGridAdapter.setItems(tag.getItems());
        }
        break;
      }
    }
  }
}
