package com.elroza.ui.activity.chest;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm handler for the external-link dialog: opens the page's url in the system browser.
 */
class ExternalLinkConfirmListener implements DialogInterface.OnClickListener {

	final ExternalLinkClickListener listener;

	ExternalLinkConfirmListener(ExternalLinkClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listener.activity.url)));
	}
}
