/*
 * Forwards the pager's scroll position to MineTabsFragment's indicator; selection and scroll-state
 * changes take no action.
 */
package com.elroza.ui.fragment.mine;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        final MineTabsFragment owner;

        TabPageChangeListener(MineTabsFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onPageSelected(int value) {

        }

        @Override
        public void onPageScrolled(int pos, float offset, int offsetPixels) {
            // pos is the page on the left and offset is the fraction scrolled toward the next
            // page, so halfway from page 0 to page 1 gives (0, 0.5).
            owner.indicator.setScrollProgress(pos, offset);
        }

        @Override
        public void onPageScrollStateChanged(int value) {

        }

    }
