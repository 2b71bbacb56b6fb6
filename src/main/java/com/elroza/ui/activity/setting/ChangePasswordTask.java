/*
 * Runs a password change for ChangePasswordActivity. The dialog appears before the request, and
 * changePassword runs off the main thread with the token, the new password and the old password.
 * Afterwards the dialog is dismissed and the server message toasted.
 */
package com.elroza.ui.activity.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;

class ChangePasswordTask extends AsyncTask<Void, Void, Void> {
    final ChangePasswordActivity activity;
    final ProgressDialog dialog;
    final String token;
    final String newPassword;
    final String oldPassword;
    /**
     * If changePassword throws, this default result drives both the toast and the decision to
     * close.
     */
    ApiResult result = new ApiResult();

    ChangePasswordTask(ChangePasswordActivity activity, ProgressDialog dialog, String token,
                       String newPassword, String oldPassword) {
        this.activity = activity;
        this.dialog = dialog;
        this.token = token;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The argument order is new password before old, the reverse of the order the form is
            // checked in.
            result = activity.accountApi.changePassword(token, newPassword, oldPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        dialog.dismiss();
        Toast.makeText(activity.context, result.getMsg(), Toast.LENGTH_SHORT).show();
        // The screen closes only on success; a failure leaves it open for another try.
        if (result.isSuccess())
            activity.finish();
    }
}
