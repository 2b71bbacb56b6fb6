package com.elroza.ui.view.viewflow;

import android.support.v4.view.ViewPager;

/**
 * Tells the switch listener of the page that is now shown.
 */
class FlowPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ViewFlow flow;
    final ViewFlow.ViewSwitchListener listener;

    FlowPageListener(ViewFlow flow, ViewFlow.ViewSwitchListener listener) {
        this.flow = flow;
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        listener.onSwitched(flow.pages.views.get(position), position);
    }
}
