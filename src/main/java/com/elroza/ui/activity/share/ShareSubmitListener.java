package com.elroza.ui.activity.share;

import android.content.DialogInterface;

import com.elroza.ui.activity.BaseActivity;
import com.elroza.util.StringUtil;

/**
 * Saves the current draft and keeps the share screen open.
 */
class ShareSubmitListener implements DialogInterface.OnClickListener {
  final ShareActivity shareActivity;
  
  ShareSubmitListener(ShareActivity shareActivity) {
    this.shareActivity = shareActivity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Only a non-empty title replaces the stored one, so a blank field keeps the previous value.
    if (StringUtil.isNotEmpty(shareActivity.titleInput.getText().toString())) {
      BaseActivity.SHARE_DRAFT.setTitle(shareActivity.titleInput.getText().toString());
    }
    
    // The draft is saved whether or not the title changed.
    shareActivity.draftStore.replaceShare(BaseActivity.SHARE_DRAFT);
    
    dialog.dismiss();
  }
}
