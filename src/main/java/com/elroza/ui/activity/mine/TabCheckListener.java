/*
 * Switches MineActivity between its two tabs. The share tab sets listType "1" and the like tab
 * sets "2", and each then puts the list into the refreshing state so a load runs with the new
 * type.
 */
package com.elroza.ui.activity.mine;

import android.widget.RadioGroup;

import com.elroza.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MineActivity activity;

    TabCheckListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_title_share:
                activity.listType = "1";
                activity.refreshListView.setRefreshing(true);
                break;

            case R.id.rb_title_like:
                activity.listType = "2";
                activity.refreshListView.setRefreshing(true);
                break;

            // Any other id leaves listType unchanged and starts no load.
            default:
                break;
        }
    }
}
