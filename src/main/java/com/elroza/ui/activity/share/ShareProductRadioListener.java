/*
 * Receives checked-change events from a radio group on the product picker. onCheckedChanged has an
 * empty body, so a change has no effect.
 */
package com.elroza.ui.activity.share;

import android.widget.RadioGroup;

class ShareProductRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ShareProductActivity activity;

    ShareProductRadioListener(ShareProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
