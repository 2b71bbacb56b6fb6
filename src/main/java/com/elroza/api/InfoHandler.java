/*
 * Copies one item's info reply into the detail held by a KitchenInfoResult, after the status is
 * applied through HomeApi and success is confirmed.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.result.KitchenInfoResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

@SuppressWarnings("all")
class InfoHandler implements ResponseHandler {

	final HomeApi owner;
	final KitchenInfoResult result;

	InfoHandler(HomeApi owner, KitchenInfoResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			Log.e("info response", entity);
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);
			
			if(result.isSuccess()){
				
				JSONObject object = json.optJSONObject("data");
				if(object != null){
					// Values are written through getDetail, so the result must already hold a
					// detail object before this runs.
					result.getDetail().setTitle(object.optString("title"));
					result.getDetail().setCommentNum(object.optString("comment_num"));
					result.getDetail().setImage(object.optString("image"));
					// getString throws JSONException when "is_like" or "url" is absent. Such a
					// reply stops after the fields set before it, and the exception leaves
					// handleResponse.
					result.getDetail().setIsLike(object.getString("is_like"));
					result.getDetail().setPaper(object.optString("paper"));
					result.getDetail().setUrl(object.getString("url"));
				}
			}
		}
	}

}
