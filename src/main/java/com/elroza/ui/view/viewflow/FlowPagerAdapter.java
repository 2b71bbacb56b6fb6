/*
 * Turns a plain Adapter into ViewPager pages. instantiateItem builds each page from the adapter,
 * adds it to the pager and records it under its position, and destroyItem undoes both steps, so
 * views holds only the pages the pager still keeps attached.
 */
package com.elroza.ui.view.viewflow;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * One page per view of the Adapter.
 */
class FlowPagerAdapter extends PagerAdapter {

    final Adapter adapter;
    // the pages now shown, by position
    final SparseArray<View> views = new SparseArray<View>();

    FlowPagerAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing null as the recycled view means the adapter builds every page anew.
        View view = adapter.getView(position, null, container);
        container.addView(view);
        views.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view, so a reference comparison is enough.
        return view == object;
    }
}
