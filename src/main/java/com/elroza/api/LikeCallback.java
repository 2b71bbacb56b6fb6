/*
 * Parses a like reply into the caller's FavoriteResponse, filling both its user profile and its
 * list of liking users. After applyResponseMessage records the status, a successful reply's
 * data.user_info is copied into getUserInfo and data.like.list into LikeUser entries. The two
 * parts are read independently, so either may be present without the other.
 */
package com.elroza.api;

import com.elroza.model.LikeUser;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class LikeCallback implements ResponseHandler {

    final PersonalCenterService service;
    final FavoriteResponse result;

    LikeCallback(PersonalCenterService svc, FavoriteResponse res) {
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
            	JSONObject data = json.optJSONObject("data");
            	if(data != null) {
	            	JSONObject userInfo = data.optJSONObject("user_info");
	            	if(userInfo != null) {
		            	// Every counter here is kept as a string via optString, unlike the account
		            	// handlers that use optInt. A missing value therefore becomes an empty
		            	// string, not 0.
		            	result.getUserInfo().setTokenId(userInfo.optString("token_id"));
		            	result.getUserInfo().setNickname(userInfo.optString("nickname"));
		            	result.getUserInfo().setHeadImgUrl(userInfo.optString("headimgurl"));
		            	result.getUserInfo().setLikeNum(userInfo.optString("like_num"));
		            	result.getUserInfo().setShareNum(userInfo.optString("share_num"));
		            	result.getUserInfo().setCommentNum(userInfo.optString("comment_num"));
		            	result.getUserInfo().setShareUnread(userInfo.optString("is_share_unread"));
		            	result.getUserInfo().setCommentUnread(userInfo.optString("is_comment_unread"));
	            	}
	            	// The liker list sits one level deeper, under like.list, so an absent like
	            	// object and an empty list both add no users.
	            	JSONObject userLike = data.optJSONObject("like");
	            	if(userLike != null) {
						JSONArray likeList = userLike.optJSONArray("list");
						if (likeList != null && likeList.length() != 0) {
							for (int i = 0; i < likeList.length(); i++) {
								LikeUser likeUser = new LikeUser();
								// The headimgurl key feeds setAvatarUrl. Users are appended in
								// server order to whatever getLikeUsers already holds.
								likeUser.setAvatarUrl(likeList.optJSONObject(i).optString("headimgurl"));
								likeUser.setNickname(likeList.optJSONObject(i).optString("nickname"));
								result.getLikeUsers().add(likeUser);
							}
						}
					}
				}
            }
        }
    }
}
