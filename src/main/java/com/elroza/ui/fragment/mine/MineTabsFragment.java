/*
 * Builds a two-page swipeable pager with one MineItemFragment per title, under a title indicator
 * that follows the swipe. titles drives both the indicator and the page count, and fragments is
 * sized from it, so adding a title adds a page.
 */
package com.elroza.ui.fragment.mine;

import android.os.Bundle;

import com.elroza.R;
import com.elroza.ui.fragment.BaseFragment;
import com.elroza.ui.view.simpleviewpagerindicator.SimpleViewPagerIndicator;
import com.elroza.ui.view.viewpager.MainViewPager;

/*
 * My项
 *
 */
public class MineTabsFragment extends BaseFragment {
    SimpleViewPagerIndicator indicator;

    /**
     * Each title becomes both a tab label and a page.
     */
    String[] titles = new String[]{"玩转厨房", "百宝箱"};
    MineItemFragment[] fragments = new MineItemFragment[titles.length];
    private MainViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    public MineTabsFragment() {
        super(R.layout.fake_fragment_mine);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        bindViews();
        initPager();
        bindListeners();
    }

    private void bindViews() {
        indicator = (SimpleViewPagerIndicator) rootView.findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = (MainViewPager) rootView.findViewById(R.id.id_stickynavlayout_viewpager);
    }

    private void initPager() {
        indicator.setTitles(titles);
        for (int i = 0; i < titles.length; i++) {
            // Pages are created once here and kept in fragments, which TabPagerAdapter returns by
            // index.
            fragments[i] = MineItemFragment.newInstance(titles[i]);
        }
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private void bindListeners() {
        // Keeps the indicator in step with the pager while the user swipes.
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }
}
