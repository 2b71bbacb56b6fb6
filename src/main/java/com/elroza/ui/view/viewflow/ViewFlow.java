/*
 * A ViewPager driven by a plain Adapter. setAdapter wraps it in a FlowPagerAdapter, keeps that
 * wrapper in pages and jumps to the start position. FlowPageListener reads pages to hand the
 * selected view to a ViewSwitchListener, so setAdapter must run before any page is selected.
 */
package com.elroza.ui.view.viewflow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

/**
 * Pages through the views of an Adapter by swiping sideways.
 */
public class ViewFlow extends ViewPager {

    FlowPagerAdapter pages;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        pages = new FlowPagerAdapter(adapter);
        setAdapter(pages);
        setCurrentItem(initialPosition);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        // The pager holds a single page change listener, so this replaces any earlier one.
        setOnPageChangeListener(new FlowPageListener(this, listener));
    }

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
