/*
 * Parses the JSON reply of a comment listing into the CommentPostResponse passed in at
 * construction. The owning PersonalCenterService first sets the shared status fields through
 * applyResponseMessage. Only when that marks the result successful does the handler read data.list
 * into CommentWithReplies entries, each with its child replies, and data.user_info into a
 * RedDotInfo. Nothing is returned: the caller reads the outcome from the same result object it
 * handed in.
 */
package com.elroza.api;

import com.elroza.model.CommentWithReplies;
import com.elroza.model.ChildComment;
import com.elroza.model.RedDotInfo;
import com.elroza.model.result.CommentPostResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class AllCommentsCallback implements ResponseHandler {

    /**
     * Supplies applyResponseMessage, which sets the success state that every later parsing step
     * depends on.
     */
    final PersonalCenterService service;
    final CommentPostResponse result;

    AllCommentsCallback(PersonalCenterService svc, CommentPostResponse res) {
        service = svc;
        result = res;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        // An empty or missing body skips all parsing and leaves result exactly as the caller
        // created it.
        String body = StreamUtils.readString(response.getEntity().getContent());
        if (StringUtil.isNotEmpty(body)) {
            JSONObject json = new JSONObject(body);
            service.applyResponseMessage(json, result);
            if (result.isSuccess()) {
                JSONObject data = json.optJSONObject("data");
                if(data != null) {
	                JSONArray postList = data.optJSONArray("list");
	                // A missing or empty list adds no comments, but user_info below is still read.
	                if(postList != null && postList.length() != 0) {
						for(int i = 0; i < postList.length(); i++) {
							CommentWithReplies comment = new CommentWithReplies();
							// optString gives an empty string for an absent key, so a partial
							// entry still becomes a comment with blank fields. An element that is
							// not a JSON object makes optJSONObject(i) return null, and the
							// chained call then throws out of handleResponse.
							comment.setId(postList.optJSONObject(i).optString("id"));
							comment.setHeadImgUrl(postList.optJSONObject(i).optString("headimgurl"));
							comment.setKitchenAge(postList.optJSONObject(i).optString("kitchenAge"));
							comment.setCreatedTime(postList.optJSONObject(i).optString("created_time"));
							comment.setContent(postList.optJSONObject(i).optString("content"));
							comment.setNickname(postList.optJSONObject(i).optString("nickname"));
							comment.setStar(postList.optJSONObject(i).optString("star"));
							JSONArray replyList = postList.optJSONObject(i).optJSONArray("child");
							if(replyList != null && replyList.length() != 0) {
								for(int j = 0; j < replyList.length(); j++) {
									ChildComment child = new ChildComment();
									child.setNickname(replyList.optJSONObject(j).optString("nickname"));
									child.setContent(replyList.optJSONObject(j).optString("content"));
									// Replies are appended to the list from getChildren in the
									// server's order, after any entries it already holds.
									comment.getChildren().add(child);
								}
							}
							result.getComments().add(comment);
						}
	                }
	                // Read independently of list, so the red-dot counters are set even when the
	                // page holds no comments.
	                JSONObject userInfo = data.optJSONObject("user_info");
	                if(userInfo != null) {
		                RedDotInfo redDotInfo = new RedDotInfo();
		                redDotInfo.setCommentNum(userInfo.optString("comment_num"));
		                redDotInfo.setHeadImgUrl(userInfo.optString("headimgurl"));
		                redDotInfo.setCommentUnread(userInfo.optString("is_comment_unread"));
		                redDotInfo.setShareUnread(userInfo.optString("is_share_unread"));
		                redDotInfo.setLikeNum(userInfo.optString("like_num"));
		                redDotInfo.setShareNum(userInfo.optString("share_num"));
		                redDotInfo.setTokenId(userInfo.optString("token_id"));
		                result.setRedDotInfo(redDotInfo);
	                }
                }
            }
        }
    }
}
