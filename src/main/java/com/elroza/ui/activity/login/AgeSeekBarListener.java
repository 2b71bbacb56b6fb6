/*
 * Turns seek bar progress into an age bucket, shows it as a label on the registering activity and
 * stores it in kitchenAge for the later registration submit.
 */
package com.elroza.ui.activity.login;

import android.util.Log;
import android.widget.SeekBar;

/**
 * 拖动设置年龄
 */
class AgeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final RegisterActivity activity;

	AgeSeekBarListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Log.e("seek_bar", "seek_bar  ===   " + progress);
		// Integer division buckets progress by ten. Progress 37 gives 3 and shows "3年". Progress 0
		// to 9 gives 0 and shows "1年以下". Progress 60 to 69 gives 6 and shows "5年以上".
		int age = progress / 10;
		if (age == 0) {
			activity.kitchenAgeText.setText("1年以下");
		} else if (age == 6) {
			activity.kitchenAgeText.setText("5年以上");
		} else {
			activity.kitchenAgeText.setText(age + "年");
		}
		// The stored value is the bucket number, not the label, so progress 60 stores "6".
		activity.kitchenAge = String.valueOf(age);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
