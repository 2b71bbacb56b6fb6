/*
 * Turns the server's reply to a follow request into fields on an ApiResult. The body is read as
 * text, parsed as JSON and handed to the owning ShareService to set the status. Only on success
 * are the profile and counter fields copied from the data object.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.result.ApiResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class FollowCallback implements ResponseHandler {

    final ShareService owner;
    final ApiResult followResult;

    FollowCallback(ShareService owner, ApiResult followResult) {
        this.owner = owner;
        this.followResult = followResult;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String result = StreamUtils.readString(response.getEntity().getContent());
        // An empty body returns at once and leaves followResult untouched, including its status.
        if (!StringUtil.isNotEmpty(result)) {
            return;
        }
        Log.e("followed response", result);
        JSONObject obj = new JSONObject(result);
        owner.applyResponseMessage(obj, followResult);
        if (followResult.isSuccess()) {
            JSONObject data = obj.optJSONObject("data");
            // optString and optInt read missing keys as empty strings or zero, so a partial data
            // object still fills every field.
            if (data != null) {
                followResult.setTokenId(data.optString("token_id"));
                followResult.setNickname(data.optString("nickname"));
                followResult.setHeadImgUrl(data.optString("headimgurl"));
                followResult.setLikeNum(data.optInt("like_num"));
                followResult.setShareNum(data.optInt("share_num"));
                followResult.setCommentNum(data.optInt("comment_num"));
                followResult.setShareUnread(data.optInt("is_share_unread"));
                followResult.setCommentUnread(data.optInt("is_comment_unread"));
            }
        }
    }
}
