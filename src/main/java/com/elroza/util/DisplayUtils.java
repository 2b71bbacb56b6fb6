package com.elroza.util;

import android.content.Context;

public class DisplayUtils {

	/**
	 * Device pixels for a length in dp, rounded.
	 */
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
