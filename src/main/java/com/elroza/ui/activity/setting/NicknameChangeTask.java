/*
 * Submits a new nickname off the main thread behind a progress dialog. On success it stores the
 * nickname returned by the server, returns the typed nickname to the caller as NICK_NAME with
 * RESULT_OK, and finishes the screen. On failure only the dialog closes and the screen stays open.
 */
package com.elroza.ui.activity.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.elroza.model.result.ApiResult;

class NicknameChangeTask extends AsyncTask<Void, Void, Void> {
    final ChangeNicknameActivity activity;
    final ProgressDialog dialog;
    final String token;
    final String nickName;
    ApiResult result = new ApiResult();

    NicknameChangeTask(ChangeNicknameActivity activity, ProgressDialog dialog, String token, String nickName) {
        this.activity = activity;
        this.dialog = dialog;
        this.token = token;
        this.nickName = nickName;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If this throws, result stays the initial ApiResult that onPostExecute reads.
            result = activity.accountApi.changeNickname(token, nickName);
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
            // The stored value is the server's nickname, while the extra below carries the text
            // the user typed.
            activity.setNickname(result.getNickName());
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("NICK_NAME", nickName));
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }
}
