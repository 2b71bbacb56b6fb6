/*
 * Reacts to the sort buttons in MineListFragment's radio header by storing the chosen sort and
 * starting a list refresh, which reloads the list with that sort.
 */
package com.elroza.ui.fragment.mine;

import android.widget.RadioGroup;

import com.elroza.R;

// RadioGroup标题监听器
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener{

        final MineListFragment owner;

        TabCheckedListener(MineListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Share selects "1" and like selects "2"; any other id changes nothing. Checking share
            // again, for example, sets "1" and reloads.
            switch (checkedId) {
                case R.id.rb_title_share: {
                    owner.sortType = "1";
                    owner.refreshList.setRefreshing(true);
                }
                break;
                case R.id.rb_title_like: {
                    owner.sortType = "2";
                    owner.refreshList.setRefreshing(true);
                }
                break;
            }
        }
    }
