package com.elroza.ui.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.elroza.model.result.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback extends com.a.a.e.a.d<Object> {
    final ChangeInfoActivity activity;
    ProgressDialog progressDialog;
    ApiResult result = new ApiResult();

    UploadCallback(ChangeInfoActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity.context);
    }

    @Override
    public void d() {
        progressDialog.show();
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
    }

    @Override
    public void a(com.a.a.e.e<Object> responseInfo) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(responseInfo.a));
            result.setError(jsonObject.optString("error"));
            result.setMessage(jsonObject.optString("msg"));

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
                activity.context.sendBroadcast(new Intent("INTENT_RELOGIN")
                        .setPackage(activity.context.getPackageName()).putExtra("loginResponse", result));
            } else Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(com.a.a.d.c e, String s) {
        progressDialog.dismiss();
        Toast.makeText(activity.context, s, Toast.LENGTH_SHORT).show();
    }
}
