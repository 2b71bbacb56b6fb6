/*
 * Dialog button handler that only dismisses its dialog; the ShareActivity it is given is kept but
 * never read.
 */
package com.elroza.ui.activity.share;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnClickListener {
  final ShareActivity shareActivity;
  
  ShareCancelListener(ShareActivity shareActivity) {
    this.shareActivity = shareActivity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
