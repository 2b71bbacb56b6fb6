/*
 * Parses the personal-centre reply into the caller's ListResult. Profile strings and counts come
 * from data, then one ContentItem per entry of data.list along with its tags. Status is applied
 * first through PersonalCenterService.applyResponseMessage, and parsing continues only on success.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.ContentItem;
import com.elroza.model.result.ListResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class PersonalCenterCallback implements ResponseHandler {

    final PersonalCenterService service;
    final ListResult result;

    PersonalCenterCallback(PersonalCenterService svc, ListResult res) {
        service = svc;
        result = res;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String body = StreamUtils.readString(response.getEntity().getContent());
        if (StringUtil.isNotEmpty(body)) {
        	Log.e("personalcenter response", body);
            JSONObject json = new JSONObject(body);
            service.applyResponseMessage(json, result);
            if (result.isSuccess()) {
            	JSONObject data = json.optJSONObject("data");
				// An absent data object ends parsing early, leaving profile fields and items as
				// the caller created them.
				if (data == null) {
					return;
				}
				result.setNickname(data.optString("nickname"));
				result.setHeadImgUrl(data.optString("headimgurl"));
				result.setShareNum(data.optString("share_num"));
				// The fensi_num and guanzhu_num keys feed setFansNum and setFollowNum
				// respectively.
				result.setFansNum(data.optString("fensi_num"));
				result.setFollowNum(data.optString("guanzhu_num"));
            	JSONArray list = data.optJSONArray("list");
				// An empty or absent list keeps the profile fields just set but adds no items.
				if (list != null && list.length() != 0) {
					for (int i = 0; i < list.length(); i++) {
						ContentItem contentItem = new ContentItem();
						contentItem.setArticleId(list.optJSONObject(i).optString("article_id"));
						contentItem.setCommentNum(list.optJSONObject(i).optString("comment_num"));
						contentItem.setHeadImgUrl(list.optJSONObject(i).optString("headimgurl"));
						contentItem.setId(list.optJSONObject(i).optString("id"));
						contentItem.setImage(list.optJSONObject(i).optString("image"));
						contentItem.setLikeNum(list.optJSONObject(i).optString("like_num"));
						contentItem.setNickname(list.optJSONObject(i).optString("nickname"));
						contentItem.setTitle(list.optJSONObject(i).optString("title"));
						contentItem.setType(list.optJSONObject(i).optString("type"));
						JSONArray tagList = list.optJSONObject(i).optJSONArray("tag");
						// The null test sits in the loop condition, so an absent tag array adds no
						// tags and no length is read from it.
						for(int j = 0; tagList != null && j < tagList.length(); j++) {
							contentItem.getTags().add(tagList.optString(j));
						}
						// Title is set a second time from the same key, so it ends with the same
						// value as the earlier setTitle call.
						contentItem.setTitle(list.optJSONObject(i).optString("title"));
						result.getItems().add(contentItem);
					}
            	}
            }
        }
    }
}
