/*
 * Parses the paged home list reply into a KitchenResponse. After the status is applied through
 * HomeApi and success is confirmed, the "data" object yields KitchenItem entries with their tag
 * strings and SlideItem banners. It also yields a RedDotInfo built from "user_info" when that
 * object is present. Both lists are appended to, and setRedDotInfo is called only when "user_info"
 * exists.
 */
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
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			// the body carries the session token, so it is not logged
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);

			if (result.isSuccess()) {

				JSONObject object = json.optJSONObject("data");
				// With no "data" object the method ends here, leaving the status set and all lists
				// unchanged.
				if (object == null) {
					return;
				}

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
								// Tags are stored as plain strings; optString turns a numeric tag
								// such as 5 into "5".
								entry.getTags().add(arr.optString(j));
							}
						}
						entry.setId(array.optJSONObject(i).optString("id"));
						result.getKitchenItems().add(entry);
					}
				}

				JSONArray slides = object.optJSONArray("slide");
				if (slides != null && slides.length() != 0) {
					for (int i = 0; i < slides.length(); i++) {
						SlideItem entry = new SlideItem();
						entry.setId(slides.optJSONObject(i).optString("id"));
						entry.setTitle(slides.optJSONObject(i).optString("title"));
						entry.setImage(slides.optJSONObject(i).optString(
								"image"));
						entry.setType(slides.optJSONObject(i).optString("type"));
						entry.setUrl(slides.optJSONObject(i).optString("url"));
						// Home slides read their article id from "article_id" and their time from
						// "created_time".
						entry.setArticleId(slides.optJSONObject(i).optString("article_id"));
						entry.setCreatedTime(slides.optJSONObject(i).optString("created_time"));
						result.getSlides().add(entry);
					}
				}

				JSONObject userInfo = object.optJSONObject("user_info");
				if (userInfo != null) {
					RedDotInfo entry = new RedDotInfo();
					entry.setCommentNum(userInfo.optString("comment_num"));
					entry.setHeadImgUrl(userInfo.optString("headimgurl"));
					// These counts are read with optInt and turned back into text, so a missing or
					// non-numeric value becomes "0", and both 3 and "3" become "3".
					entry.setCommentUnread(String.valueOf(userInfo.optInt("is_comment_unread")));
					entry.setShareUnread(String.valueOf(userInfo.optInt("is_share_unread")));
					entry.setLikeNum(String.valueOf(userInfo.optInt("like_num")));
					entry.setShareNum(String.valueOf(userInfo.optInt("share_num")));
					// The token sent in "user_info" is kept on the red-dot info so the caller can
					// read it from the response.
					entry.setTokenId(userInfo.optString("token_id"));
					result.setRedDotInfo(entry);
				}
			}
		}
	}

}
