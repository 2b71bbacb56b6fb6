// Stands in for ViewPagerIndicator's IcsLinearLayout: the row that holds TabPageIndicator's tabs.
package com.viewpagerindicator;

import android.content.Context;
import android.widget.LinearLayout;

public class IcsLinearLayout extends LinearLayout {
    IcsLinearLayout(Context context) {
        super(context);
    }
}
