// Stands in for ViewPagerIndicator's IcsLinearLayout (obfuscated name): the row that holds TabPageIndicator's tabs.
package com.viewpagerindicator;

import android.content.Context;
import android.widget.LinearLayout;

public class f extends LinearLayout {
    f(Context context) {
        super(context);
    }
}
