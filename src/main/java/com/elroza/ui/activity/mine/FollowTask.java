/*
 * Sends a follow or unfollow request for one user off the main thread and updates the follow check
 * box from the outcome. onPreExecute shows the given dialog and doInBackground calls
 * shareApi.followUser. onPostExecute dismisses the dialog, then either labels the box on success
 * or restores its checked state on failure.
 */
package com.elroza.ui.activity.mine;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;
import com.elroza.util.StringUtil;

class FollowTask extends AsyncTask<Void, Void, Void> {
    final MineActivity activity;
    final ProgressDialog dialog;
    final String userId;
    final String token;
    final String html;
    /**
     * Replaced by the API's answer; if followUser throws, this initial instance is what
     * onPostExecute reads.
     */
    ApiResult result = new ApiResult();

    FollowTask(MineActivity activity, ProgressDialog dialog, String userId, String token, String html) {
        this.activity = activity;
        this.dialog = dialog;
        this.userId = userId;
        this.token = token;
        this.html = html;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            result = activity.shareApi.followUser(userId, token, html);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        dialog.dismiss();

        if (result.isSuccess()) {
            // A CheckBox toggles itself before its click listener runs, so the state here is the
            // one just requested: checked shows 已关注 and unchecked shows + 关注.
            if (activity.followCheckBox.isChecked())
                activity.followCheckBox.setText("已关注");
            else activity.followCheckBox.setText("+ 关注");

            Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // Flips the box back, undoing the toggle the tap made, because the server did not
            // accept the change.
            activity.followCheckBox.setChecked(!activity.followCheckBox.isChecked());
            if (StringUtil.isNotBlank(result.getMessage()) && StringUtil.isNotEmpty(result.getMessage()))
                Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }
}
