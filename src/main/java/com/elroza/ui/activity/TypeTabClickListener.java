/*
 * Handles the type tabs in SearchsActivity. When a keyword is stored, tag 0 sets type "1" and any
 * other tag sets "2", and then the stored keyword is searched again. Without a stored keyword, an
 * alert is shown and nothing is searched.
 */
package com.elroza.ui.activity;

import android.view.View;

import com.elroza.util.DialogUtils;
import com.elroza.util.StringUtil;

class TypeTabClickListener implements View.OnClickListener {

	final SearchsActivity activity;
	
	TypeTabClickListener(SearchsActivity act) {
		
		activity = act;
		
	}

	@Override
	public void onClick(View v) {

		// keyword is set only by a KEYWORD extra or a non-blank Enter, so tapping a tab before any
		// search shows the alert.
		if (StringUtil.isNotEmpty(activity.keyword)) {

			// The tag is the child index that SearchsActivity set when it bound the listeners.
			int position = (Integer) v.getTag();

			if (position == 0) {
				activity.searchType = "1";
				activity.startSearch(activity.getToken(),
						activity.keyword, activity.searchType,
						String.valueOf(activity.page),
						String.valueOf(activity.pageSize));
			} else {
				activity.searchType = "2";
				activity.startSearch(activity.getToken(),
						activity.keyword, activity.searchType,
						String.valueOf(activity.page),
						String.valueOf(activity.pageSize));
			}

		} else {
			DialogUtils.showAlertDialog(activity.context, "注意", "搜索关键字不能为空");
		}
	}

}
