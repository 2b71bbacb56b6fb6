/*
 * Dialog button handler that only dismisses its dialog; the ShareActivity it is given is stored
 * but not read.
 */
package com.elroza.ui.activity.share;

import android.content.DialogInterface;

class ShareDismissListener implements DialogInterface.OnClickListener {
  final ShareActivity shareActivity;
  
  ShareDismissListener(ShareActivity shareActivity) {
    this.shareActivity = shareActivity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
