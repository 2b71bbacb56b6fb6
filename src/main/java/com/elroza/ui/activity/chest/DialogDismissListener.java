/*
 * Serves as the cancel button of the external-link dialog and only closes that dialog.
 */
package com.elroza.ui.activity.chest;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{

  final ExternalLinkClickListener listener;

  DialogDismissListener(ExternalLinkClickListener listener){
	this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
  }
}
