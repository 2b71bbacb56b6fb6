/*
 * Click listener that keeps the BuyActivity it was built with; its onClick takes no action.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class BuyClickListener implements View.OnClickListener{

    final BuyActivity activity;

    BuyClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
