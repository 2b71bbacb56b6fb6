package com.elroza.ui.view.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of tags in a list item.
 */
public class TagListView extends LinearLayout {

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
