package com.elroza.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the download address of the new version outside the app, so the download never goes
 * through the app's HTTP clients.
 */
class DownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;
    final String url;

    DownloadClickListener(UpdateManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
