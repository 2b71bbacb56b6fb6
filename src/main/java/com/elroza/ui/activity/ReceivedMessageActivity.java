/*
 * Screen that shows a received message and closes itself three seconds after setup, through a
 * FinishActivityTask posted on a Handler. The Handler is made in the constructor, which runs on
 * the main thread, so the task also runs there.
 */
package com.elroza.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.elroza.R;

public class ReceivedMessageActivity extends com.elroza.ui.fragment.BaseActivity {
	private TextView seekBarText;

	private Handler handler;

	public ReceivedMessageActivity() {
		handler = new Handler();
	}

	@Override
	protected void initContent(Bundle savedInstanceState) {

		// The window feature is requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_received_message);

		seekBarText = ((TextView) this.findViewById(R.id.seekbar_def));

		// 3000 ms is three seconds. A new close task is posted on each initContent call.
		handler.postDelayed(new FinishActivityTask(this), 3000L);

	}
}
