package com.elroza.api;

import android.util.Log;

import com.elroza.model.ArticleItem;
import com.elroza.model.result.ArticleListResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a JSON response into ArticleItem objects appended to the given ArticleListResult. The body
 * is read as text, logged, parsed and passed with result to LeftMenuService.applyResponseMessage.
 * Then, if result.isSuccess() is true, every element of "data" becomes one item in array order.
 * The item list is only appended to, so a result reused across requests holds entries from all of
 * them.
 */
class SeenArticlesCallback implements ResponseHandler {
    final LeftMenuService client;
    final ArticleListResult result;

    SeenArticlesCallback(LeftMenuService client, ArticleListResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        final InputStream content = response.getEntity().getContent();
        final String string = StreamUtils.readString(content);
        if (StringUtil.isNotEmpty(string)) {
            Log.e("myLike response", string);
            final JSONObject jsonObject = new JSONObject(string);
            client.applyResponseMessage(jsonObject, result);
            if (result.isSuccess()) {
                final JSONArray jsonArray = jsonObject.optJSONArray("data");
                // A missing "data" array fails the loop condition at once and adds nothing. An
                // element that is not an object gives null from optJSONObject, and the chained
                // optString throws out of handleResponse.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    final ArticleItem articleItem = new ArticleItem();
                    articleItem.setId(jsonArray.optJSONObject(i).optString("id"));
                    articleItem.setArticleId(jsonArray.optJSONObject(i).optString("article_id"));
                    articleItem.setTitle(jsonArray.optJSONObject(i).optString("title"));
                    articleItem.setType(jsonArray.optJSONObject(i).optString("type"));
                    articleItem.setNickname(jsonArray.optJSONObject(i).optString("nickname"));
                    articleItem.setHeadImage(jsonArray.optJSONObject(i).optString("headimgurl"));
                    articleItem.setImage(jsonArray.optJSONObject(i).optString("image"));
                    // Tags are plain strings appended in array order; no "tag" array means an
                    // empty tag list.
                    final JSONArray tagArray = jsonArray.optJSONObject(i).optJSONArray("tag");
                    for (int j = 0; tagArray != null && j < tagArray.length(); j++) {
                        articleItem.getTags().add(tagArray.optString(j));
                    }
                    // Counts are kept as strings, "" when absent.
                    articleItem.setCommentNum(jsonArray.optJSONObject(i).optString("comment_num"));
                    articleItem.setLikeNum(jsonArray.optJSONObject(i).optString("like_num"));
                    result.getItems().add(articleItem);
                }
            }
        }
    }
}
