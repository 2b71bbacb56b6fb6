/*
 * Parses the reply to posting a comment into one CommentWithReplies appended to the caller's
 * CommentPostResponse. Status is applied through PersonalCenterService.applyResponseMessage first.
 * Only on success is data read, as a single comment object with its child replies.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.ChildComment;
import com.elroza.model.CommentWithReplies;
import com.elroza.model.result.CommentPostResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class CommentCallback implements ResponseHandler {

    final PersonalCenterService service;
    final CommentPostResponse result;

    CommentCallback(PersonalCenterService svc, CommentPostResponse res) {
        service = svc;
        result = res;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String body = StreamUtils.readString(response.getEntity().getContent());
        if (StringUtil.isNotEmpty(body)) {
        	Log.e("comment response", body);
            JSONObject json = new JSONObject(body);
            service.applyResponseMessage(json, result);
            if (result.isSuccess()) {
				JSONObject data = json.optJSONObject("data");
				if(data != null) {
					// Unlike the listing handler, data here is one comment rather than a list. No
					// nickname is read for the top-level comment, so it keeps whatever value
					// CommentWithReplies starts with.
					CommentWithReplies comment = new CommentWithReplies();
					comment.setId(data.optString("id"));
					comment.setHeadImgUrl(data.optString("headimgurl"));
					comment.setKitchenAge(data.optString("kitchenAge"));
					comment.setCreatedTime(data.optString("created_time"));
					comment.setContent(data.optString("content"));
					comment.setStar(data.optString("star"));
					JSONArray replyList = data.optJSONArray("child");
					if (replyList != null && replyList.length() != 0) {
						// Each child entry contributes only nickname and content, appended in
						// server order.
						for (int j = 0; j < replyList.length(); j++) {
							ChildComment child = new ChildComment();
							child.setNickname(replyList.optJSONObject(j).optString("nickname"));
							child.setContent(replyList.optJSONObject(j).optString("content"));
							comment.getChildren().add(child);
						}
					}
					// Appended to getComments, so a single reply adds at most one comment to the
					// result.
					result.getComments().add(comment);
				}
            }
        }
    }
}
