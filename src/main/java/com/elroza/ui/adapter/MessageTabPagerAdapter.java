/*
 * Supplies a ViewPager with fragments from a fixed list, one page per title, with titles and
 * fragments matched by index.
 */
package com.elroza.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MessageTabPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public MessageTabPagerAdapter(FragmentManager fm, String[] titles,
                            List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    // Returns the fragment for the page, with its title and 1-based type as arguments.
    @Override
    public Fragment getItem(int position) {
        // fragments needs at least as many entries as titles, because getCount uses titles.length.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("arg", titles[position]);
        // Position 2 gives arg titles[2] and TYPE 3.
        bundle.putInt("TYPE", position + 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Page title.
    @Override
    public CharSequence getPageTitle(int position) {
        // For positions below getCount the modulo leaves the index as it is: for example, 1 % 3 =
        // 1.
        return titles[position % titles.length];
    }

    // Page count.
    @Override
    public int getCount() {
        return titles.length;
    }

}
