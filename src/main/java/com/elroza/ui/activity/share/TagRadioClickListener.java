package com.elroza.ui.activity.share;

import android.view.View;
import android.widget.RadioButton;

import com.elroza.R;

/**
 * Toggles a tag button on each click, coloured red when checked and grey when unchecked.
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
    // The state is read before toggling, so a checked button ends up unchecked.
    if (!radioButton.isChecked()) {
      radioButton.setChecked(true);
      radioButton.setTextColor(tagsActivity.context.getResources().getColor(R.color.text_red));
    } else {
      radioButton.setTextColor(tagsActivity.context.getResources().getColorStateList(R.color.text_grey));
      radioButton.setChecked(false);
    }
  }
  
}
