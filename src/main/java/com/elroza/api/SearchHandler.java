/*
 * Handles a search reply. The status goes through ProductService.applyResponseMessage first, and
 * then every element of the top-level "data" array is parsed, even when the status did not mark
 * success. Notices receive headimgurl, nickname and tags, while chest items receive brand,
 * classify, price and origin fields. Both kinds share id, title, image, type and the comment and
 * like counts.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.ChestItem;
import com.elroza.model.Notice;
import com.elroza.model.result.SearchData;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses search results into one of two lists, picked by the search type given at construction.
 */
@SuppressWarnings("all")
class SearchHandler implements ResponseHandler {

	final ProductService owner;
	final SearchData result;
	/**
	 * Compared with "1" through StringUtil.isEqual for every element, so one call never mixes the
	 * two entry kinds.
	 */
	final String type;

	SearchHandler(ProductService owner, SearchData result, String type) {
		this.owner = owner;
		this.result = result;
		this.type = type;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			Log.e("search response", entity);
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);

			// The data array is read whether or not the status marked success.
			JSONArray array = json.optJSONArray("data");
			if (array != null && array.length() != 0) {
				for (int i = 0; i < array.length(); i++) {

					// "1" returns article entries, anything else returns chest items
					if (StringUtil.isEqual(type, "1")) {
						// With type "1", an element {"article_id":"9","tag":["a","b"]} gives a
						// Notice with articleId "9" and tags "a" and "b".
						Notice entry = new Notice();
						entry.setHeadImgUrl(array.optJSONObject(i).optString(
								"headimgurl"));
						entry.setTitle(array.optJSONObject(i).optString("title"));
						entry.setNickname(array.optJSONObject(i).optString(
								"nickname"));
						entry.setArticleId(array.optJSONObject(i).optString(
								"article_id"));
						entry.setImage(array.optJSONObject(i).optString("image"));
						entry.setCommentNum(array.optJSONObject(i).optString(
								"comment_num"));
						entry.setId(array.optJSONObject(i).optString("id"));
						entry.setLikeNum(array.optJSONObject(i)
								.optString("like_num"));
						entry.setType(array.optJSONObject(i).optString("type"));

						JSONArray tags = array.optJSONObject(i).optJSONArray(
								"tag");
						if (tags != null && tags.length() != 0) {
							for (int j = 0; j < tags.length(); j++) {
								entry.getTags().add(tags.optString(j));
							}
						}

						entry.setHeadImgUrl(array.optJSONObject(i).optString(
								"headimgurl"));
						result.getNotices().add(entry);
					} else {
						// With any other type, that same element becomes a ChestItem instead, and
						// its price and brand fields are empty strings because the element lacks
						// them.
						ChestItem entry = new ChestItem();
						entry.setId(array.optJSONObject(i).optString("id"));
						entry.setTitle(array.optJSONObject(i).optString("title"));
						entry.setImage(array.optJSONObject(i).optString(
								"image"));
						entry.setBrandId(array.optJSONObject(i).optString(
								"brand_id"));
						entry.setBrandTitle(array.optJSONObject(i).optString(
								"brand_title"));
						entry.setClassifyTitle(array.optJSONObject(i)
								.optString("classify_title"));
						entry.setPrice(array.optJSONObject(i).optString("price"));
						entry.setPriceType(array.optJSONObject(i).optString(
								"price_type"));
						entry.setCountries(array.optJSONObject(i).optString(
								"countries"));
						entry.setCommentNum(array.optJSONObject(i).optString(
								"comment_num"));
						entry.setType(array.optJSONObject(i).optString("type"));
						// Search chest items also carry like_num, which the category list reply
						// does not read.
						entry.setLikeNum(array.optJSONObject(i).optString(
								"like_num"));
						result.getItems().add(entry);

					}
				}
			}
		}
	}

}
