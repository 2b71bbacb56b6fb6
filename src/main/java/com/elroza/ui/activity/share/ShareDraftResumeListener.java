package com.elroza.ui.activity.share;

import android.content.DialogInterface;

import com.elroza.model.ShareItem;

class ShareDraftResumeListener implements DialogInterface.OnClickListener {
    final ShareActivity activity;
    final ShareItem shareItem;

    ShareDraftResumeListener(ShareActivity activity, ShareItem shareItem) {
        this.activity = activity;
        this.shareItem = shareItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The draft refills the editor before the dialog closes; which button was pressed is not checked.
        activity.fillFromDraft(shareItem);
        dialog.dismiss();
    }
}
