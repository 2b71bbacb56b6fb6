/*
 * Dialog button handler that saves the share draft and leaves. A non-empty title field overwrites
 * the draft's title, the draft store replaces its share with SHARE_DRAFT, then the holder is
 * cleared and ShareActivity finishes.
 */
package com.elroza.ui.activity.share;

import android.content.DialogInterface;

import com.elroza.ui.activity.BaseActivity;
import com.elroza.util.StringUtil;

class ShareSubmitFinishListener implements DialogInterface.OnClickListener {
  final ShareActivity shareActivity;
  
  ShareSubmitFinishListener(ShareActivity shareActivity) {
    this.shareActivity = shareActivity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // A blank title field leaves the draft's current title in place.
    if (StringUtil.isNotEmpty(shareActivity.titleInput.getText().toString())) {
      BaseActivity.SHARE_DRAFT.setTitle(shareActivity.titleInput.getText().toString());
    }
    
    shareActivity.draftStore.replaceShare(BaseActivity.SHARE_DRAFT);
    // Must come after replaceShare, or the emptied holder would be what gets saved.
    BaseActivity.SHARE_DRAFT.clear();
    shareActivity.finish();
    dialog.dismiss();
  }
}
