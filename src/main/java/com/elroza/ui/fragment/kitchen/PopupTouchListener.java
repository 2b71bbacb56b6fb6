/*
 * Touch interceptor for the category popup that dismisses it on an outside touch and returns true
 * only then, so other touches reach the popup as usual.
 */
package com.elroza.ui.fragment.kitchen;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final KitchenFragment fragment;

    PopupTouchListener(KitchenFragment kitchenFragment) {
        fragment = kitchenFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isDismiss = false;
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && fragment.popup.isShowing()) {
            fragment.popup.dismiss();
            isDismiss = true;
        }
        return isDismiss;
    }
}
