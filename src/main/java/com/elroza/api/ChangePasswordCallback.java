/*
 * Turns the JSON reply of a password change into account fields on the caller's ApiResult.
 * AccountService.applyResponseMessage records the status first. On success, the data object
 * supplies the token, nickname and avatar strings and five counters.
 */
package com.elroza.api;

import com.elroza.model.result.ApiResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class ChangePasswordCallback implements ResponseHandler {

    final AccountService service;
    final ApiResult result;

    ChangePasswordCallback(AccountService svc, ApiResult res) {
        service = svc;
        result = res;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String body = StreamUtils.readString(response.getEntity().getContent());
        if (StringUtil.isNotEmpty(body)) {
            JSONObject json = new JSONObject(body);
            service.applyResponseMessage(json, result);
            if (result.isSuccess()) {
	            // Without a data object, a successful reply leaves the account fields as the
	            // caller created them.
	            JSONObject data = json.optJSONObject("data");
	            if(data != null) {
		            result.setTokenId(data.optString("token_id"));
		            result.setNickname(data.optString("nickname"));
		            result.setHeadImgUrl(data.optString("headimgurl"));
		            // optInt gives 0 for an absent or non-numeric value and parses numeric
		            // strings, so "5" becomes 5 and a missing counter reads as zero.
		            result.setLikeNum(data.optInt("like_num"));
		            result.setShareNum(data.optInt("share_num"));
		            result.setCommentNum(data.optInt("comment_num"));
		            result.setShareUnread(data.optInt("is_share_unread"));
		            result.setCommentUnread(data.optInt("is_comment_unread"));
	            }
            }
        }
    }
}
