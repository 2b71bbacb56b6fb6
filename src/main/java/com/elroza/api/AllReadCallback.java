/*
 * Reads an HTTP response body as text, parses it as JSON and passes it with the given ApiResult to
 * LeftMenuService.applyResponseMessage. If result.isSuccess() then holds, the user's profile
 * fields and counters are copied from the "data" object into that same result. When
 * StringUtil.isNotEmpty rejects the body, result is left as it was. A body that is not JSON makes
 * the JSONObject constructor throw out of handleResponse.
 */
package com.elroza.api;

import com.elroza.model.result.ApiResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class AllReadCallback implements ResponseHandler {
    final LeftMenuService client;
    final ApiResult result;

    AllReadCallback(LeftMenuService client, ApiResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        final InputStream content = response.getEntity().getContent();
        final String string = StreamUtils.readString(content);
        if (StringUtil.isNotEmpty(string)) {
            // the body carries the session token, so it is not logged
            final JSONObject jsonObject = new JSONObject(string);
            client.applyResponseMessage(jsonObject, result);
            if (result.isSuccess()) {
                final JSONObject dataObject = jsonObject.optJSONObject("data");
                // A successful reply without a "data" object ends here, so the profile fields on
                // result keep whatever values they had before.
                if (dataObject == null) {
                    return;
                }
                // optString gives "" for a missing key and optInt gives 0, so absent names read as
                // empty and absent counters as zero instead of failing.
                result.setTokenId(dataObject.optString("token_id"));
                result.setNickname(dataObject.optString("nickname"));
                result.setHeadImgUrl(dataObject.optString("headimgurl"));
                result.setLikeNum(dataObject.optInt("like_num"));
                result.setShareNum(dataObject.optInt("share_num"));
                result.setCommentNum(dataObject.optInt("comment_num"));
                result.setShareUnread(dataObject.optInt("is_share_unread"));
                result.setCommentUnread(dataObject.optInt("is_comment_unread"));
            }
        }
    }
}
