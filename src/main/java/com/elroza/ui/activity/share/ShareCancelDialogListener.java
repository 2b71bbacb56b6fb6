/*
 * Dialog button handler that wipes every stored draft through draftStore.clearAll and then closes
 * the dialog. It does not check which button was pressed.
 */
package com.elroza.ui.activity.share;

import android.content.DialogInterface;

class ShareCancelDialogListener implements DialogInterface.OnClickListener {
    final ShareActivity activity;

    ShareCancelDialogListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.draftStore.clearAll();
        dialog.dismiss();
    }

}
