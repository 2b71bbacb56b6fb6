/*
 * Inflates a three-part title bar into this FrameLayout and fills its texts from XML attributes.
 * The left view finishes the hosting activity on click unless a caller replaces its listener
 * through getLeftView. The right view has no click action until setRightOnClickListener is called.
 */
package com.elroza.ui.view.headerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elroza.R;

/**
 * Title bar: a left view (back by default), the title in the middle and a right view, with the
 * words given by the leftText, midText and rightText attributes.
 */
public class HeadView extends FrameLayout {

    private TextView leftView;
    private TextView midView;
    private TextView rightView;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        leftView = (TextView) findViewById(R.id.head_left);
        midView = (TextView) findViewById(R.id.head_mid);
        rightView = (TextView) findViewById(R.id.head_right);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        // The left text is set only when the attribute is present, so otherwise the layout's own
        // text stays. The mid and right texts are always overwritten, with null when their
        // attribute is absent.
        if (array.hasValue(R.styleable.HeadView_leftText)) {
            leftView.setText(array.getString(R.styleable.HeadView_leftText));
        }
        midView.setText(array.getString(R.styleable.HeadView_midText));
        rightView.setText(array.getString(R.styleable.HeadView_rightText));
        // The array is recycled here and must not be read after this.
        array.recycle();
        // 默认返回; 调用者可以换掉
        leftView.setOnClickListener(new BackClickListener());
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public void setMidText(String text) {
        midView.setText(text);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}
