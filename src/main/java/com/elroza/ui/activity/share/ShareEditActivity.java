/*
 * Lets the user edit the text of one draft section. The editor is prefilled from the SHARE_DRAFT
 * section picked by the POSITION extra, and the soft keyboard is requested 100 ms after setup.
 * Submit returns non-blank text under SHARE_TEXT with RESULT_OK and finishes; the close icon
 * finishes without setting a result.
 */
package com.elroza.ui.activity.share;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;

public class ShareEditActivity extends BaseActivity {

	EditText etShare;
	private ImageView ivFork;
	private Button btnSubmit;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_share_edit);
		// Views must be found first, because both the prefill and the listeners read the fields
		// set here.
		bindViews();
		loadShareData();
		bindListeners();
		postKeyboardToggle(true);
	}
	
	private void bindViews() {
		// view
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		etShare = (EditText) findViewById(R.id.et_share);
		ivFork = (ImageView) findViewById(R.id.iv_fork);
	}

	/**
	 * Prefills the editor from the SHARE_DRAFT item at the POSITION extra. -1 means no extra was
	 * given, and the field stays empty; null content also leaves it empty.
	 */
	private void loadShareData() {
		int position = getIntent().getIntExtra("POSITION", -1);
		if (position != -1 && SHARE_DRAFT != null && !SHARE_DRAFT.getSections().isEmpty() && SHARE_DRAFT.getSections().get(position) != null) {
			String content = SHARE_DRAFT.getSections().get(position).getContent();
			if (content != null) {
				etShare.setText(content);
			}
		}
	}

	private void bindListeners() {

		ivFork.setOnClickListener(new ShareEditCloseListener(this));
		btnSubmit.setOnClickListener(new ShareEditSubmitListener(this));

	}

	private void showKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

	}

	/**
	 * Creates a Handler on the calling thread's looper and runs ShareEditKeyboardRunnable 100 ms
	 * later; the submit listener calls this with false to hide the keyboard.
	 */
	void postKeyboardToggle(final boolean isShow) {
		new Handler().postDelayed(new ShareEditKeyboardRunnable(this, isShow), 100);
	}

}
