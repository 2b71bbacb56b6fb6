/*
 * Sends one follow request in the background, then runs on the UI thread. On success it toggles
 * the tapped button between its followed and unfollowed look and shows the server's message as a
 * toast. The direction of the toggle comes from the button's current text, not from the row item.
 */
package com.elroza.ui.adapter;

import android.os.AsyncTask;
import android.widget.Button;
import android.widget.Toast;

import com.elroza.R;
import com.elroza.model.result.ApiResult;
import com.elroza.util.StringUtil;

class FollowTask extends AsyncTask<Void, Void, Void> {
	final FollowAdapter adapter;
	final  String userId;
	final  String token;
	final Button button;
	ApiResult response;

	 {
		// Starts with an empty result so onFollowResult has an object to read when the request
		// throws.
		this.response = new ApiResult();
	}

	FollowTask(FollowAdapter followAdapter,String userId, String token, Button button) {
		super();
		this.adapter = followAdapter;
		this.userId = userId;
		this.token = token;
		this.button = button;

	}

	@Override
	protected Void doInBackground(Void... params) {
		return requestFollow(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onFollowResult(result);
	}

	protected Void requestFollow(Void[] v) {
		try {
			// Runs on a background thread. Any exception is printed, and the empty initial result
			// stays in place.
			this.response = this.adapter.api.followUser(this.userId, this.token,
					"0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据请求结果切换关注按钮状态并提示
	 *
	 * @param result
	 */
	protected void onFollowResult(Void result) {
		super.onPostExecute(result);
		if (this.response.isSuccess()) {
			// The text must match the label FollowAdapter sets exactly; anything else is treated
			// as not followed.
			if (StringUtil.isEqual("已关注", this.button.getText().toString())) {
				this.button.setText("+ 关注");
				this.button.setBackgroundResource(R.drawable.shape_button_red);
			} else {
				this.button.setText("已关注");
				this.button
						.setBackgroundResource(R.drawable.shape_button_red_solid);
			}
			Toast.makeText(this.adapter.context, this.response.getMessage(),
					Toast.LENGTH_SHORT).show();
		} else {
			// On failure, a toast appears only when the message is neither null nor empty.
			if (StringUtil.isNotNull(this.response.getMessage())
					&& StringUtil.isNotEmpty(this.response.getMessage())) {
				Toast.makeText(this.adapter.context, this.response.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
