/*
 * Dialog button handler that discards the share in progress. It deletes the test directory and the
 * zip if they exist, clears the draft store and the shared SHARE_DRAFT holder, then closes
 * ShareActivity and the dialog.
 */
package com.elroza.ui.activity.share;

import android.content.DialogInterface;

import com.elroza.ui.activity.BaseActivity;
import com.elroza.util.FileUtils;

import java.io.File;

class ShareClearCacheListener implements DialogInterface.OnClickListener {
  final ShareActivity shareActivity;
  
  ShareClearCacheListener(ShareActivity shareActivity) {
    this.shareActivity = shareActivity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    File file = new File(ShareActivity.TEST_DIR_PATH);
    // The exists checks skip paths that were never created, so a fresh share clears without
    // touching the file system.
    if (file.exists()) {
      FileUtils.deleteRecursively(file);
    }
    file = new File(ShareActivity.TEST_ZIP_PATH);
    if (file.exists()) {
      FileUtils.deleteRecursively(file);
    }
    shareActivity.draftStore.clearAll();
    
    BaseActivity.SHARE_DRAFT.clear();
    shareActivity.finish();
    dialog.dismiss();
  }
  
}
