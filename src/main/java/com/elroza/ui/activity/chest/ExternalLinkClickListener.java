/*
 * Asks the user in an alert dialog to confirm opening the current link in a browser. The positive
 * button hands off to ExternalLinkConfirmListener, and the negative button closes the dialog.
 */
package com.elroza.ui.activity.chest;

import android.app.AlertDialog;
import android.view.View;

import com.elroza.R;

class ExternalLinkClickListener implements View.OnClickListener {

	final WebBrowserActivity activity;

	ExternalLinkClickListener(WebBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle("提示");
		builder.setMessage("您确定需要使用浏览器打开此链接吗？");
		builder.setPositiveButton(R.string.dialog_submit, new ExternalLinkConfirmListener(this));
		builder.setNegativeButton(R.string.dialog_cancel, new DialogDismissListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
