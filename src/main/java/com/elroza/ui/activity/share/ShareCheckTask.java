package com.elroza.ui.activity.share;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;
import com.elroza.util.StringUtils2;

/**
 * Runs the share check off the main thread behind the given dialog and reports the server message
 * as a toast.
 */
class ShareCheckTask extends AsyncTask<Void, Void, Void> {
    ApiResult result = new ApiResult();
    final String productId;
    final String userId;
    final String token;
    final ProgressDialog dialog;
    final ShareInfoActivity activity;

    ShareCheckTask(ShareInfoActivity activity, ProgressDialog dialog,
                    String productId, String userId, String token) {
        this.activity = activity;
        this.dialog = dialog;
        this.productId = productId;
        this.userId = userId;
        this.token = token;
    }

    @Override
    protected Void doInBackground(Void... body) {
        return loadShareCheck(body);
    }
    protected void onPostExecute(Void body) {
        showShareCheck(body);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    /**
     * Any exception is only printed, and result then stays the ApiResult created with the task.
     */
    protected Void loadShareCheck(Void... body) {
        try {
            result = this.activity.userApi.followUser(productId, userId, this.token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showShareCheck(Void body) {
        super.onPostExecute(body);
        dialog.dismiss();
        // Success always toasts the message. A failure toasts only when the message is non-empty
        // and passes isValid; otherwise it ends silently.
        if (result.isSuccess()) {
            Toast.makeText(this.activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (StringUtils2.isNotEmpty(result.getMessage()) && StringUtils2.isValid(result.getMessage())) {
            Toast.makeText(this.activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
