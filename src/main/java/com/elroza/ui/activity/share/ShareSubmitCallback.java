/*
 * Handles the response to the share upload. Both success and failure hide pb. On success the body
 * is parsed as JSON and its msg is toasted. When shareInfo reports success, the data object, with
 * tags and red-dot counts, is copied into shareInfo and PublishSuccessActivity starts with it as
 * the "RESPONSE" extra. Then the two temporary paths are deleted, the activity finishes, and both
 * draft stores are emptied.
 */
package com.elroza.ui.activity.share;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.elroza.model.RedDotInfo;
import com.elroza.model.response.ShareInfo;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.util.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class ShareSubmitCallback extends RequestCallBack<Object> {
    final ShareActivity activity;
    /**
     * One instance per callback, filled field by field; tags are appended, so a second response
     * through the same callback would add to the first one's tags.
     */
    ShareInfo shareInfo = new ShareInfo();

    ShareSubmitCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<Object> responseInfo) {
        activity.pb.setVisibility(View.GONE);
        try {
            // A null result becomes the text "null" through String.valueOf. That is not a JSON
            // object, so it lands in the catch and no toast is shown.
            JSONObject jsonObject = new JSONObject(String.valueOf(responseInfo.result));
            // optString never throws and yields "" for a missing key, so this constructor is the
            // only source of JSONException. A body without msg toasts empty text.
            shareInfo.setError(jsonObject.optString("error"));
            shareInfo.setMessage(jsonObject.optString("msg"));
            Toast.makeText(activity.context, shareInfo.getMessage(), Toast.LENGTH_SHORT).show();

            if (shareInfo.isSuccess()) {
                // A success without a data object still opens PublishSuccessActivity, with only
                // error and message set.
                JSONObject shareObj = jsonObject.optJSONObject("data");
                if (shareObj != null) {
                    shareInfo.setTitle(shareObj.optString("title"));
                    shareInfo.setImageUrl(shareObj.optString("image"));
                    shareInfo.setNickname(shareObj.optString("nickname"));
                    shareInfo.setShareId(shareObj.optString("share_id"));
                    shareInfo.setAvatarUrl(shareObj.optString("headimgurl"));
                    shareInfo.setUrl(shareObj.optString("url"));

                    // optString gives "" when the key is missing, so the length check skips absent
                    // tags, and an empty list "[]", which holds no name.
                    String tag = shareObj.optString("tag");
                    if (tag != null && tag.length() > 3) {
                        tag = tag.replace("&quot;", "\"");
                        // Assumes the tag reads like ["a","b"] once &quot; is restored. Trimming
                        // two characters from each end leaves a","b, which splits into a and b.
                        tag = tag.substring(2, tag.length() - 2);
                        String[] tags = tag.split("\",\"");
                        for (String name : tags) {
                            shareInfo.getTags().add(name);
                        }
                    }

                    // user_info is optional; without it shareInfo gets no RedDotInfo from this
                    // response.
                    JSONObject userObj = shareObj.optJSONObject("user_info");
                    if (userObj != null) {
                        RedDotInfo redDotInfo = new RedDotInfo();
                        redDotInfo.setCommentNum(userObj.optString("comment_num"));
                        redDotInfo.setHeadImgUrl(userObj.optString("headimgurl"));
                        redDotInfo.setCommentUnread(userObj.optString("is_comment_unread"));
                        redDotInfo.setShareUnread(userObj.optString("is_share_unread"));
                        redDotInfo.setLikeNum(userObj.optString("like_num"));
                        redDotInfo.setShareNum(userObj.optString("share_num"));
                        redDotInfo.setTokenId(userObj.optString("token_id"));

                        shareInfo.setRedDotInfo(redDotInfo);
                    }
                }

                // shareInfo travels as an Intent extra, so ShareInfo must be Parcelable or
                // Serializable.
                activity.startActivity(new Intent(activity.context, PublishSuccessActivity.class).putExtra("RESPONSE", shareInfo));

                // The temporary directory and zip are removed only after a successful share. Each
                // is checked for existence first, so a missing path is skipped.
                File file = new File(ShareActivity.TEST_DIR_PATH);
                if (file.exists()) {
                    FileUtils.deleteRecursively(file);
                }
                File zipFile = new File(ShareActivity.TEST_ZIP_PATH);
                if (zipFile.exists()) {
                    FileUtils.deleteRecursively(zipFile);
                }
                // No draft survives a published share: draftStore and the static SHARE_DRAFT are
                // both cleared here, while on failure both are kept.
                activity.finish();
                activity.draftStore.clearAll();
                BaseActivity.SHARE_DRAFT.clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failure only hides pb; error and msg are not shown, and drafts and temporary files stay.
        activity.pb.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {

    }

}
