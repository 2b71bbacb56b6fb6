/*
 * Handles the reply to the avatar upload posted by ChangeInfoActivity. A progress dialog opens on
 * start and closes on success or failure. A successful reply is parsed into an ApiResult, the
 * activity finishes, and the result is broadcast as INTENT_RELOGIN. A rejected reply or a
 * transport failure shows a toast instead.
 */
package com.elroza.ui.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.elroza.model.result.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback extends RequestCallBack<Object> {
    final ChangeInfoActivity activity;
    ProgressDialog progressDialog;
    ApiResult result = new ApiResult();

    UploadCallback(ChangeInfoActivity activity) {
        this.activity = activity;
        // Built with the activity's context when the callback is created, before the request
        // starts.
        progressDialog = new ProgressDialog(activity.context);
    }

    @Override
    public void onStart() {
        progressDialog.show();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<Object> responseInfo) {
        progressDialog.dismiss();
        try {
            // String.valueOf turns a null body into the text "null", which JSONObject rejects, so
            // that case ends in the catch below.
            JSONObject jsonObject = new JSONObject(String.valueOf(responseInfo.result));
            result.setError(jsonObject.optString("error"));
            result.setMessage(jsonObject.optString("msg"));

            // isSuccess is checked only after error and msg have been copied from the reply.
            if (result.isSuccess()) {
                jsonObject = jsonObject.optJSONObject("data");
                result.setTokenId(jsonObject.optString("token_id"));
                result.setCommentNum(jsonObject.optInt("comment_num"));
                result.setShareNum(jsonObject.optInt("share_num"));
                result.setLikeNum(jsonObject.optInt("like_num"));
                result.setHeadImgUrl(jsonObject.optString("headimgurl"));
                result.setNickname(jsonObject.optString("nickname"));
                result.setShareUnread(jsonObject.optInt("is_share_unread"));
                result.setCommentUnread(jsonObject.optInt("is_comment_unread"));

                activity.finish();
                // The parsed result travels as loginResponse in a broadcast limited to this app's
                // package.
                activity.context.sendBroadcast(new Intent("INTENT_RELOGIN")
                        .setPackage(activity.context.getPackageName()).putExtra("loginResponse", result));
            } else Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // Malformed JSON is only logged; the dialog is already closed and no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        progressDialog.dismiss();
        // The failure text supplied by xUtils is shown unchanged.
        Toast.makeText(activity.context, s, Toast.LENGTH_SHORT).show();
    }
}
