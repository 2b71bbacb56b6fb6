package com.elroza.ui.activity.share;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elroza.R;
import com.elroza.util.StringUtil;

class ShareInfoFollowListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final ShareInfoActivity activity;

	ShareInfoFollowListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Label and color follow the box state before any request; on one's own share they stay
		// unfollowed. A checked change made in code also lands here, but sends no request: only a
		// tap presses the box.
		if (isChecked && !StringUtil.isEqual(activity.uid, activity.getToken())) {
			buttonView.setText("已关注");
			buttonView.setTextColor(activity.context.getResources().getColor(R.color.text_white));
		}else {
			buttonView.setText("+关注");
			buttonView.setTextColor(activity.context.getResources().getColor(R.color.text_red));

		}
		// When uid equals the token no request is sent, and the box goes back unchecked (called
		// from its own listener, setChecked does not call it again).
		if (StringUtil.isEqual(activity.uid, activity.getToken())) {
			Toast.makeText(activity.context, "自己不能关注自己", Toast.LENGTH_SHORT).show();
			buttonView.setChecked(false);
		} else if (buttonView.isPressed()) {
			activity.requestFollow(activity.uid, activity.getToken(), "1");
		}
	}
}
