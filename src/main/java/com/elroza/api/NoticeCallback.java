/*
 * Reads a JSON notice list into LabelItem objects appended to the given NoticeResult. The body is
 * read, logged and parsed, then passed with result to LeftMenuService.applyResponseMessage. The
 * "data" array is walked only if result.isSuccess() is true afterwards. Items are appended without
 * clearing, so reusing a result keeps earlier notices.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.LabelItem;
import com.elroza.model.result.NoticeResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class NoticeCallback implements ResponseHandler {
    final LeftMenuService client;
    final NoticeResult result;

    NoticeCallback(LeftMenuService client, NoticeResult result) {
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
                // A missing or empty "data" array leaves the item list unchanged.
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element must be a JSON object; a non-object makes
                        // optJSONObject return null and the next call throws a
                        // NullPointerException.
                        final LabelItem item = new LabelItem();
                        // Each field defaults to "" when its key is absent.
                        item.setId(jsonArray.optJSONObject(i).optString("id"));
                        item.setTitle(jsonArray.optJSONObject(i).optString("title"));
                        item.setContent(jsonArray.optJSONObject(i).optString("content"));
                        // The creation time is copied as the raw string the server sent, without
                        // any date parsing.
                        item.setCreatedTime(jsonArray.optJSONObject(i).optString("created_time"));
                        result.getItems().add(item);
                    }
                }
            }
        }
    }
}
