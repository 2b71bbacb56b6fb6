/*
 * Wraps a progress dialog around a background step that returns at once. onPreExecute shows the
 * dialog on the main thread and onPostExecute dismisses it, so the dialog appears only briefly.
 */
package com.elroza.ui.activity.leftmenu;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Shows the dialog while it runs; it fetches nothing.
 */
class ProgressTask extends AsyncTask<Void, Void, Void> {
  final LikedListActivity activity;
  final ProgressDialog dialog;

  ProgressTask(final LikedListActivity activity, final ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
    dialog.show();
  }

  @Override protected Void doInBackground(final Void... params) {
    return null;
  }

  @Override protected void onPostExecute(final Void aVoid) {
    super.onPostExecute(aVoid);
    dialog.dismiss();
  }
}
