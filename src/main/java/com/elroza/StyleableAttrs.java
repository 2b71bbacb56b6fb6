package com.elroza;

/**
 * The styleable arrays that views read by index, from values/attrs.xml.
 */
public final class StyleableAttrs {

    public static final class styleable {
        // 0 lineMode, 1 itemTitle, 2 itemContent, 3 showArrow
        public static final int[] ItemView = R.styleable.ItemView;
    }
}
