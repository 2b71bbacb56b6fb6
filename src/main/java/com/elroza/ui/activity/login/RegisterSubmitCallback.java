/*
 * Handles the HTTP reply to the registration submit, with a progress dialog shown from onStart
 * until success or failure. onSuccess parses the body as JSON into an ApiResult. On success it
 * fills the token, counters, avatar and nickname from the data object, finishes the activity and
 * broadcasts INTENT_RELOGIN within this app's package. Server errors and transport failures both
 * show their message as a toast.
 */
package com.elroza.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.elroza.model.result.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交注册回调
 */
class RegisterSubmitCallback extends RequestCallBack<Object> {
	final RegisterActivity activity;
	ProgressDialog progressDialog;
	ApiResult apiResult = new ApiResult();

	RegisterSubmitCallback(RegisterActivity activity) {
		this.activity = activity;
		// Each callback owns one dialog, which only this callback shows and dismisses.
		progressDialog = new ProgressDialog(activity.appContext);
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
		Log.e("responseInfo==========", (String) responseInfo.result);
		try {
			// A body that is not a JSON object raises JSONException, caught below. By then the
			// dialog is already dismissed, and no toast is shown.
			JSONObject jsonObject = new JSONObject(String.valueOf(responseInfo.result));
			// optString yields an empty string for a missing key, so a reply without error or msg
			// still sets both fields.
			apiResult.setError(jsonObject.optString("error"));
			apiResult.setMsg(jsonObject.optString("msg"));
			// An error reply shows its message and leaves the screen open. A success reply must
			// carry a data object, because optJSONObject returns null otherwise.
			if (apiResult.isSuccess()) {
				JSONObject dataJsonObject = jsonObject.optJSONObject("data");
				apiResult.setTokenId(dataJsonObject.optString("token_id"));
				// optInt gives 0 for a missing or non-numeric counter; a reply with no like_num,
				// for example, leads to setLikeNum(0).
				apiResult.setCommentNum(dataJsonObject.optInt("comment_num"));
				apiResult.setShareNum(dataJsonObject.optInt("share_num"));
				apiResult.setLikeNum(dataJsonObject.optInt("like_num"));
				apiResult.setHeadImgUrl(dataJsonObject.optString("headimgurl"));
				apiResult.setNickname(dataJsonObject.optString("nickname"));
				apiResult.setShareUnread(dataJsonObject.optInt("is_share_unread"));
				apiResult.setCommentUnread(dataJsonObject.optInt("is_comment_unread"));
				activity.finish();
				activity.appContext.sendBroadcast(new Intent("INTENT_RELOGIN").setPackage(activity.appContext.getPackageName()).putExtra("loginResponse", apiResult));
			} else {
				Toast.makeText(activity.appContext, apiResult.getMsg(), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		progressDialog.dismiss();
		// Transport failures show the HTTP library's message text, not anything from a server
		// body.
		Toast.makeText(activity.appContext, msg, Toast.LENGTH_SHORT).show();
	}
}
