/*
 * Fades MainActivity's left header view as the drag layout moves. Alpha is 1 minus percent, so at
 * percent 0.25 the view is at 0.75.
 */
package com.elroza.ui.activity;

import com.elroza.ui.view.draglayout.DragLayout;
import com.nineoldandroids.view.ViewHelper;

class DragListener implements DragLayout.OnDragListener {

	final MainActivity activity;
	
	DragListener(MainActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onDragOpened() {

	}

	@Override
	public void onDragClosed() {

	}

	@Override
	public void onDrag(float percent) {
		ViewHelper.setAlpha(activity.headView.getLeftView(), 1 - percent);
	}

}
