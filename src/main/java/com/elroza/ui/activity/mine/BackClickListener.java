/*
 * Click handler that closes MineActivity by calling finish on it; MineActivity attaches it to the
 * back area in the profile header.
 */
package com.elroza.ui.activity.mine;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MineActivity activity;

    BackClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
