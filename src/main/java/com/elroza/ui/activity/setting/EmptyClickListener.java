/*
 * Click listener whose onClick does nothing; ChangeInfoActivity sets it on its submit button.
 */
package com.elroza.ui.activity.setting;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    EmptyClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
