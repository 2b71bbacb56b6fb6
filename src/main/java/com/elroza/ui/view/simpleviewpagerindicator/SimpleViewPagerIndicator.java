package com.elroza.ui.view.simpleviewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroza.R;

/**
 * Tab titles in a row with a line under the tab of the page shown, following the pager's scroll.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    private final Paint paint = new Paint();
    private int tabCount;
    // the page shown, with the fraction of the way to the next one
    private float progress;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.indicator));
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        tabCount = titles.length;
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(title);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setScrollProgress(int position, float offset) {
        progress = position + offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (tabCount > 0) {
            float tabWidth = getWidth() / (float) tabCount;
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(progress * tabWidth, getHeight() - lineHeight,
                    (progress + 1) * tabWidth, getHeight(), paint);
        }
    }
}
