package com.elroza.api;

import com.elroza.model.KitchenItem;
import com.elroza.model.RedDotInfo;
import com.elroza.model.SlideItem;
import com.elroza.model.result.KitchenResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the home feed: item list, slides and the user's counters.
 */
@SuppressWarnings("all")
class HomeHandler implements ResponseHandler {

	final HomeApi owner;
	final KitchenResponse result;

	HomeHandler(HomeApi owner, KitchenResponse result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		String entity = StreamUtils.readToString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			// the body carries the session token, so it is not logged
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);

			if (result.isSuccess()) {

				JSONObject object = json.optJSONObject("data");
				if (object == null) {
					return;
				}

				// List and slide sections are optional; each is checked on its own.
				JSONArray array = object.optJSONArray("list");
				if (array != null && array.length() != 0) {
					for (int i = 0; i < array.length(); i++) {
						KitchenItem entry = new KitchenItem();
						entry.setId(array.optJSONObject(i).optString("id"));
						entry.setTitle(array.optJSONObject(i).optString("title"));
						entry.setNickname(array.optJSONObject(i).optString(
								"nickname"));
						entry.setAvatar(array.optJSONObject(i).optString(
								"headimgurl"));
						entry.setImage(array.optJSONObject(i).optString("image"));
						entry.setType(array.optJSONObject(i).optString("type"));
						entry.setCommentNum(array.optJSONObject(i).optString(
								"comment_num"));
						entry.setLikeNum(array.optJSONObject(i).optString(
								"like_num"));
						
						JSONArray arr = array.optJSONObject(i).optJSONArray("tag");
						if(arr != null && arr.length() != 0){
							for(int j = 0;j < arr.length();j++){
								// Tags are stored as plain strings in the order sent.
								entry.getTags().add(arr.optString(j));
							}
						}
						entry.setId(array.optJSONObject(i).optString("id"));
						result.getKitchenItems().add(entry);
					}
				}

				JSONArray array2 = object.optJSONArray("slide");
				if (array2 != null && array2.length() != 0) {
					for (int i = 0; i < array2.length(); i++) {
						SlideItem entry = new SlideItem();
						entry.setId(array2.optJSONObject(i).optString("id"));
						entry.setTitle(array2.optJSONObject(i).optString("title"));
						entry.setImage(array2.optJSONObject(i).optString(
								"image"));
						entry.setType(array2.optJSONObject(i).optString("type"));
						entry.setUrl(array2.optJSONObject(i).optString("url"));
						// Slides here read "article_id" and "created_time".
						entry.setArticleId(array2.optJSONObject(i).optString("article_id"));
						entry.setCreatedTime(array2.optJSONObject(i).optString("created_time"));
						result.getSlides().add(entry);
					}
				}

				JSONObject json1 = object.optJSONObject("user_info");
				// Without "user_info" the red-dot info is not set, so it keeps its earlier value.
				if (json1 != null) {
					RedDotInfo entry = new RedDotInfo();
					entry.setCommentNum(json1.optString("comment_num"));
					entry.setHeadImgUrl(json1.optString("headimgurl"));
					// Counters go through optInt, so a missing value becomes "0" and a numeric
					// string like "3" becomes "3".
					entry.setCommentUnread(String.valueOf(json1.optInt("is_comment_unread")));
					entry.setShareUnread(String.valueOf(json1.optInt("is_share_unread")));
					entry.setLikeNum(String.valueOf(json1.optInt("like_num")));
					entry.setShareNum(String.valueOf(json1.optInt("share_num")));
					// The token is kept as sent, through optString, so a missing token becomes "".
					entry.setTokenId(json1.optString("token_id"));
					result.setRedDotInfo(entry);
				}
			}
		}
	}

}
