package com.elroza.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ah;

import com.elroza.ui.fragment.SearchFragment;

/**
 * Two pages, one per TITLES entry.
 */
class SearchPagerAdapter extends ah {

	final SearchActivity activity;

	SearchPagerAdapter(SearchActivity act, FragmentManager fm) {
		super(fm);

		activity = act;

	}

	@Override
	public int b() {
		return SearchActivity.TITLES.length;
	}

	@Override
	public CharSequence c(int position) {
		// The modulo keeps the index in range; position 3 gives TITLES[1].
		return SearchActivity.TITLES[position % SearchActivity.TITLES.length];
	}

	@Override
	public Fragment a(int position) {
		// Each call returns a new SearchFragment with no arguments.
		return new SearchFragment();
	}

}
