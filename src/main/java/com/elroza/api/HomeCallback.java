/*
 * Builds the home screen's category tree and hot item list from a server reply. handleResponse
 * reads the body, parses it as JSON and lets the owning ProductService record the status on
 * homeResult. Only on success does it walk the data object: each classify entry becomes a
 * ChestType holding its child subcategories, and each hot entry becomes a ChestItem. Entries are
 * appended to the lists homeResult already holds, so a fresh result per request holds only this
 * reply's content.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.ChestItem;
import com.elroza.model.ChestType;
import com.elroza.model.HomeSubClassify;
import com.elroza.model.result.ChestCategoriesResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

class HomeCallback implements ResponseHandler {

    final ProductService owner;
    final ChestCategoriesResponse homeResult;

    HomeCallback(ProductService owner, ChestCategoriesResponse homeResult) {
        this.owner = owner;
        this.homeResult = homeResult;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String result = StreamUtils.readString(response.getEntity().getContent());
        // An empty body leaves homeResult without any status or content; invalid JSON makes the
        // JSONObject constructor throw out of handleResponse.
        if (!StringUtil.isNotEmpty(result)) {
            return;
        }
        Log.e("home response", result);
        JSONObject obj = new JSONObject(result);
        owner.applyResponseMessage(obj, homeResult);
        if (homeResult.isSuccess()) {
            JSONObject data = obj.optJSONObject("data");
            // A success reply without a data object adds nothing.
            if (data == null) {
                return;
            }
            Log.e("data", data.toString());

            JSONArray classify = data.optJSONArray("classify");
            Log.e("classify", String.valueOf(classify));
            // A missing or empty classify array adds no categories, but the hot array is still
            // read afterwards.
            if (classify == null || classify.length() == 0) {
            } else {
                // Every element must be a JSON object; otherwise optJSONObject returns null and
                // the chained optString call throws.
                for (int i = 0; i < classify.length(); i++) {
                    ChestType chestType = new ChestType();
                    chestType.setId(classify.optJSONObject(i).optString("id"));
                    chestType.setTitle(classify.optJSONObject(i).optString("title"));
                    chestType.setImage(classify.optJSONObject(i).optString("image"));
                    // Each child carries id, title and num; a category with no children is still
                    // added, just without subcategories.
                    JSONArray untitleds = classify.optJSONObject(i).optJSONArray("child");
                    if (untitleds == null || untitleds.length() == 0) {
                    } else {
                        for (int k = 0; k < untitleds.length(); k++) {
                            HomeSubClassify subClassify = new HomeSubClassify();
                            subClassify.setId(untitleds.optJSONObject(k).optString("id"));
                            subClassify.setTitle(untitleds.optJSONObject(k).optString("title"));
                            subClassify.setNum(untitleds.optJSONObject(k).optString("num"));
                            chestType.getChildren().add(subClassify);
                        }
                    }
                    // The category is added only after its children are filled, so the list never
                    // holds a half-built entry.
                    homeResult.getClassifies().add(chestType);
                }
            }
            JSONArray hot = data.optJSONArray("hot");
            Log.e("hot", String.valueOf(hot));
            // Hot items are read independently of the categories; price, comment_num and the other
            // fields stay strings as optString returns them.
            if (hot == null || hot.length() == 0) {
            } else {
                for (int j = 0; j < hot.length(); j++) {
                    ChestItem item = new ChestItem();
                    item.setId(hot.optJSONObject(j).optString("id"));
                    item.setTitle(hot.optJSONObject(j).optString("title"));
                    item.setImage(hot.optJSONObject(j).optString("image"));
                    item.setBrandId(hot.optJSONObject(j).optString("brand_id"));
                    item.setBrandTitle(hot.optJSONObject(j).optString("brand_title"));
                    item.setClassifyTitle(hot.optJSONObject(j).optString("classify_title"));
                    item.setPrice(hot.optJSONObject(j).optString("price"));
                    item.setPriceType(hot.optJSONObject(j).optString("price_type"));
                    item.setCountries(hot.optJSONObject(j).optString("countries"));
                    item.setCommentNum(hot.optJSONObject(j).optString("comment_num"));
                    item.setType(hot.optJSONObject(j).optString("type"));
                    homeResult.getItems().add(item);
                }
            }
        }
    }
}
