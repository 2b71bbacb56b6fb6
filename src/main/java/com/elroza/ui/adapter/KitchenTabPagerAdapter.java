package com.elroza.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elroza.model.KitchenTab;
import com.elroza.model.result.CategoryResult;
import com.elroza.ui.fragment.kitchen.KitchenItemFragment;

import java.util.List;

public class KitchenTabPagerAdapter extends FragmentPagerAdapter {
	
	private CategoryResult tabInfo;
	private List<KitchenTab> tabs;
	
	public KitchenTabPagerAdapter(FragmentManager fm,CategoryResult info) {
		super(fm);
		this.tabs = info.getTabs();
		this.tabInfo=info;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = new KitchenItemFragment();
		Bundle args = new Bundle();
		args.putSerializable("arg", tabInfo);
		args.putInt("POSITION", i);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabs.get(position).getTitle();
	}
	@Override
	public int getCount() {
		return tabs.size();
	}

	/**
	 * tabs and tabInfo are replaced together before notifyDataSetChanged() runs, so titles and fragment arguments
	 * come from the same result.
	 */
	public void setData(CategoryResult info) {
		this.tabs = info.getTabs();
		this.tabInfo=info;
		notifyDataSetChanged();
	}

	/**
	 * Pages already created take the new result in their arguments and are rebuilt from it.
	 */
	@Override
	public int getItemPosition(Object object) {
		((Fragment) object).getArguments().putSerializable("arg", tabInfo);
		return POSITION_NONE;
	}
}
