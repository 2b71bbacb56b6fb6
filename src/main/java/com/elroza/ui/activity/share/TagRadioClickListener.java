package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.RadioButton;

import com.elroza.R;

/**
 * Colours a tag button on each click, red when checked and grey when unchecked.
 */
class TagRadioClickListener implements View.OnClickListener {
  final ShareAddTipsActivity tagsActivity;
  
  TagRadioClickListener(ShareAddTipsActivity tagsActivity) {
    this.tagsActivity = tagsActivity;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void onClick(View v) {
    RadioButton radioButton = (RadioButton) v;
    // The click has already checked the tapped button, so it stays checked and turns red.
    if (radioButton.isChecked()) {
      radioButton.setChecked(true);
      radioButton.setTextColor(tagsActivity.context.getResources().getColor(R.color.text_red));
    } else {
      radioButton.setTextColor(tagsActivity.context.getResources().getColorStateList(R.color.text_grey));
      radioButton.setChecked(false);
    }
  }
  
}
