/*
 * Parses a typed notice response into Article objects appended to the given MessageResponse. The
 * body is read, logged together with the stored type, parsed, and handed with result to
 * LeftMenuService.applyResponseMessage. "data" is walked only when result.isSuccess() holds
 * afterwards. An element's tags are collected before the item is added, and elements without tags
 * are dropped. Nothing here clears the item list.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.Article;
import com.elroza.model.result.MessageResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class NoticeTypeCallback implements ResponseHandler {
    final LeftMenuService client;
    final String type;
    final MessageResponse result;

    NoticeTypeCallback(LeftMenuService client, String type, MessageResponse result) {
        this.client = client;
        this.type = type;
        this.result = result;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        final InputStream content = response.getEntity().getContent();
        final String string = StreamUtils.readString(content);
        if (StringUtil.isNotEmpty(string)) {
            // type is used only in this log line and has no effect on how the body is parsed.
            Log.e("notice response", "type==" + type + " " + string);
            final JSONObject jsonObject = new JSONObject(string);
            client.applyResponseMessage(jsonObject, result);
            if (result.isSuccess()) {
                final JSONArray jsonArray = jsonObject.optJSONArray("data");
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final Article item = new Article();
                        item.setId(jsonArray.optJSONObject(i).optString("id"));
                        item.setTitle(jsonArray.optJSONObject(i).optString("title"));
                        item.setImageUrl(jsonArray.optJSONObject(i).optString("image"));
                        // The count for each notice is read from the "num" key and stored as the
                        // comment count, as a string.
                        item.setCommentNum(jsonArray.optJSONObject(i).optString("num"));
                        item.setNickname(jsonArray.optJSONObject(i).optString("nickname"));
                        item.setAvatarUrl(jsonArray.optJSONObject(i).optString("headimgurl"));
                        item.setType(jsonArray.optJSONObject(i).optString("type"));
                        // Here "tag" is an array of objects. Element j is read under the key equal
                        // to its own index: element 0 under "0", element 2 under "2". A tag
                        // element that is not an object yields null and throws. A missing key adds
                        // "".
                        final JSONArray imageJSON = jsonArray.optJSONObject(i).optJSONArray("tag");
                        // only items that carry tags are added to the result
                        if (imageJSON != null && imageJSON.length() != 0) {
                            for (int j = 0; j < imageJSON.length(); j++) {
                                item.getTags().add(imageJSON.optJSONObject(j).optString(String.valueOf(j)));
                            }
                            result.getItems().add(item);
                        }
                    }
                }
            }
        }
    }
}
