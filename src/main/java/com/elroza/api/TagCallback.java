/*
 * Reads a tag list reply into a TagListResult for the owning ShareService. After the owner records
 * the status, the data array of a successful reply is walked. Each entry becomes an ItemGroup
 * whose child entries become KeyValue pairs, and the group is appended to the result's tag groups.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.ItemGroup;
import com.elroza.model.KeyValue;
import com.elroza.model.result.TagListResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class TagCallback implements ResponseHandler {

    final ShareService owner;
    final TagListResult tags;

    TagCallback(ShareService owner, TagListResult tags) {
        this.owner = owner;
        this.tags = tags;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String result = StreamUtils.readString(response.getEntity().getContent());
        if (!StringUtil.isNotEmpty(result)) {
            return;
        }
        Log.e("getTag response", result);
        JSONObject obj = new JSONObject(result);
        owner.applyResponseMessage(obj, tags);
        if (tags.isSuccess()) {
            // Here data is an array rather than an object; if it is missing or empty, tagGroups is
            // left unchanged.
            JSONArray data = obj.optJSONArray("data");
            if (data == null || data.length() == 0) {
                return;
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject json = data.optJSONObject(i);
                ItemGroup group = new ItemGroup();
                // The group's title holds the entry's id, and its subtitle holds the entry's
                // title.
                group.setTitle(json.optString("id"));
                group.setSubtitle(json.optString("title"));
                JSONArray items = json.optJSONArray("child");
                // An entry without children still becomes a group, just with no items.
                if (items != null && items.length() != 0) {
                    for (int j = 0; j < items.length(); j++) {
                        // Each child must be a JSON object, or the next optString call throws.
                        JSONObject item = items.optJSONObject(j);
                        KeyValue pair = new KeyValue();
                        pair.setName(item.optString("id"));
                        pair.setValue(item.optString("title"));
                        group.getItems().add(pair);
                    }
                }
                tags.getTagGroups().add(group);
            }
        }
    }
}
