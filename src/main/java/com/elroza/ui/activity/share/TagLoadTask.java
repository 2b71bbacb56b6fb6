/*
 * Background loader for the tag picker. It shows the progress dialog, then fetches tag groups
 * through the activity's shareApi off the main thread. Afterwards it dismisses the dialog and,
 * only when the result reports success, hands the groups to populateTags.
 */
package com.elroza.ui.activity.share;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elroza.model.result.TagListResult;

class TagLoadTask extends AsyncTask<Void, Void, Void> {
  final ShareAddTipsActivity    tagsActivity;
  final ProgressDialog          progressDialog;
  /**
   * Starts as an empty result so onPostExecute can still check it when fetchTags throws.
   */
  TagListResult                 tagResult = new TagListResult();
  
  TagLoadTask(ShareAddTipsActivity tagsActivity, ProgressDialog progressDialog) {
    super();
    this.tagsActivity = tagsActivity;
    this.progressDialog = progressDialog;
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.show();
  }
  
  @Override
  protected Void doInBackground(Void... params) {
    try {
      tagResult = tagsActivity.shareApi.fetchTags();
    } catch (Exception e) {
      // When the fetch throws, tagResult stays the empty default and the progress dialog still
      // closes in onPostExecute.
      e.printStackTrace();
    }
    return null;
  }
  
  @Override
  protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    progressDialog.dismiss();
    if (tagResult.isSuccess()) {
      tagsActivity.populateTags(tagResult.getTagGroups());
    }
  }
}
