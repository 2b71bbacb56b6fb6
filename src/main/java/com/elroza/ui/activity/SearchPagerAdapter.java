/*
 * Supplies SearchActivity's tabs: one page per TITLES entry, each holding a SearchFragment.
 */
package com.elroza.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elroza.ui.fragment.SearchFragment;

class SearchPagerAdapter extends FragmentPagerAdapter {

	final SearchActivity activity;

	SearchPagerAdapter(SearchActivity act, FragmentManager fm) {
		super(fm);

		activity = act;

	}

	@Override
	public int getCount() {
		return SearchActivity.TITLES.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside the array. With two titles, position 3 maps to 1.
		return SearchActivity.TITLES[position % SearchActivity.TITLES.length];
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when its fragment manager has no fragment yet
		// for that position. That is why instantiateItem in SearchActivity gets back the fragment
		// already on screen.
		return new SearchFragment();
	}

}
