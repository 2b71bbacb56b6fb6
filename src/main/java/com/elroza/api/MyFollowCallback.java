/*
 * Turns a JSON response into the list of followed users. The body is read, logged and parsed, then
 * handed with the CommentListResult to LeftMenuService.applyResponseMessage. Only if
 * result.isSuccess() is true afterwards does each element of the "data" array become one
 * MyFollowItem appended to result.getItems(). Nothing here clears that list, so reusing one result
 * object across calls gathers the entries of every response.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.MyFollowItem;
import com.elroza.model.result.CommentListResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class MyFollowCallback implements ResponseHandler {
    final LeftMenuService client;
    final CommentListResult result;

    MyFollowCallback(LeftMenuService client, CommentListResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        final InputStream content = response.getEntity().getContent();
        final String string = StreamUtils.readString(content);
        if (StringUtil.isNotEmpty(string)) {
            Log.e("notice response", string);
            final JSONObject jsonObject = new JSONObject(string);
            client.applyResponseMessage(jsonObject, result);
            if (result.isSuccess()) {
                final JSONArray jsonArray = jsonObject.optJSONArray("data");
                // A missing or empty "data" array adds nothing, and the list keeps its earlier
                // contents.
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final MyFollowItem followItem = new MyFollowItem();
                        // Each element has to be a JSON object; otherwise optJSONObject returns
                        // null and the chained optString throws a NullPointerException out of
                        // handleResponse.
                        followItem.setGuanzhuId(jsonArray.optJSONObject(i).optString("guanzhu_id"));
                        followItem.setNickname(jsonArray.optJSONObject(i).optString("nickname"));
                        followItem.setHeadImage(jsonArray.optJSONObject(i).optString("headimgurl"));
                        // Both counts are kept as strings ("" when absent), while is_guanzhu goes
                        // through optInt and becomes 0 when missing.
                        followItem.setShareNum(jsonArray.optJSONObject(i).optString("share_num"));
                        followItem.setCommentNum(jsonArray.optJSONObject(i).optString("comment_num"));
                        followItem.setIsGuanzhu(jsonArray.optJSONObject(i).optInt("is_guanzhu"));
                        result.getItems().add(followItem);
                    }
                }
            }
        }
    }
}
