/*
 * Runs the version check off the main thread. doInBackground asks the share API for the latest
 * release of type, and onPostExecute runs on the main thread, where it can show the update dialog.
 * The dialog appears only when the server's version is newer than versionName.
 */
package com.elroza.update;

import android.os.AsyncTask;

import com.elroza.core.ServiceLocator;
import com.elroza.model.result.UpdateResponse;

class UpdateCheckTask extends AsyncTask<Void, Void, UpdateResponse> {
    final UpdateManager manager;
    final String versionName;
    final String type;

    UpdateCheckTask(UpdateManager manager, String versionName, String type) {
        this.manager = manager;
        this.versionName = versionName;
        this.type = type;
    }

    @Override
    protected UpdateResponse doInBackground(Void... params) {
        try {
            return ServiceLocator.getInstance().getShareApi().checkVersion(type, versionName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(UpdateResponse result) {
        // A failed check, a reply without data and an equal or older version say nothing.
        if (result != null && result.isSuccess() && result.getUpdateInfo() != null
                && UpdateManager.isNewer(result.getUpdateInfo().getVersion(), versionName)) {
            manager.showUpdate(result.getUpdateInfo());
        }
    }
}
