/*
 * Dialog button handler that first dismisses the dialog. A user with no stored token is sent to
 * LoginActivity; otherwise the current SHARE_DRAFT is uploaded with that token.
 */
package com.elroza.ui.activity.share;

import android.content.DialogInterface;
import android.content.Intent;

import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.activity.login.LoginActivity;
import com.elroza.util.StringUtil;

class ShareLoginListener implements DialogInterface.OnClickListener {
  final ShareActivity shareActivity;
  
  ShareLoginListener(ShareActivity shareActivity) {
    this.shareActivity = shareActivity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (StringUtil.isEmpty(shareActivity.getToken())) {
      shareActivity.startActivity(new Intent(shareActivity.context, LoginActivity.class));
    } else {
      // The draft is sent as the shared holder stands at this moment.
      shareActivity.uploadShare(BaseActivity.SHARE_DRAFT, shareActivity.getToken());
    }
  }
}
