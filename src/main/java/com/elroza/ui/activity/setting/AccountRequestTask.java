/*
 * Calls checkAccount with the session token in the background. On the main thread it shows a toast
 * and closes ChangePasswordActivity when the check succeeds but the account cannot change its
 * password.
 */
package com.elroza.ui.activity.setting;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ChangeStatus;

/**
 * Asks whether the account has a password to change; a third-party account has none.
 */
class AccountRequestTask extends AsyncTask<Void, Void, Void> {
    final ChangePasswordActivity activity;
    final String token;
    ChangeStatus result = new ChangeStatus();

    AccountRequestTask(ChangePasswordActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            result = activity.accountApi.checkAccount(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A failed or thrown request keeps the default ChangeStatus, and the screen stays open; a
        // successful check with status true also keeps it open.
        if (result.isSuccess() && !result.isStatus()) {
            Toast.makeText(activity.context, "该账号不能修改密码", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
