/*
 * Touch interceptor for the filter popup, with the same logic as the brand one. An outside touch
 * on a showing popup dismisses it and consumes the event; anything else returns false.
 */
package com.elroza.ui.activity.chest;

import android.view.MotionEvent;
import android.view.View;

class FilterPopupTouchListener implements View.OnTouchListener{


    final ProductsCategoriesActivity activity;

    FilterPopupTouchListener(ProductsCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
                return true;
            }
        }
        return false;
    }
}
