package com.elroza.ui.fragment.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ah;

/**
 * Serves the owner's prebuilt fragments and creates none, so each tab reuses one instance.
 */
class TabPagerAdapter extends ah {

        final MineTabsFragment owner;

        TabPagerAdapter(MineTabsFragment owner, FragmentManager fm) {
            super(fm);
            this.owner = owner;
        }

        // page count
        @Override
        public int b() {
            return owner.titles.length;
        }

        // page fragment at the given position
        @Override
        public Fragment a(int position) {
            return owner.fragments[position];
        }

    }
