/*
 * Supplies MineTabsFragment's pager with its prebuilt pages. The count is the number of titles,
 * and each position returns the fragment at that index.
 */
package com.elroza.ui.fragment.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {

        final MineTabsFragment owner;

        TabPagerAdapter(MineTabsFragment owner, FragmentManager fm) {
            super(fm);
            this.owner = owner;
        }

        // page count
        @Override
        public int getCount() {
            return owner.titles.length;
        }

        // page fragment at the given position
        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() minus one, which fits fragments because both
            // arrays have the same length.
            return owner.fragments[position];
        }

    }
