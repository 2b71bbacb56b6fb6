/*
 * Fills a ChestCategoriesResponse from a category page reply. After applyResponseMessage on the
 * owning ProductService and a success check, it reads the "data" object and appends one SlideItem
 * for each entry of its "slide" array and one ChestItem for each entry of its "list" array. A
 * reply without "data" returns early with both lists unchanged.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.ChestItem;
import com.elroza.model.SlideItem;
import com.elroza.model.result.ChestCategoriesResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("all")
class BigClassifyHandler implements ResponseHandler {

	final ProductService owner;
	final ChestCategoriesResponse result;

	BigClassifyHandler(ProductService owner, ChestCategoriesResponse result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			Log.e("bigClassify response", entity);
			JSONObject json = new JSONObject(entity);
			// Status is applied first, and the isSuccess check below depends on it.
			owner.applyResponseMessage(json, result);

			if (result.isSuccess()) {

				JSONObject object = json.optJSONObject("data");
				// A missing "data" ends handling here, after the status has already been recorded
				// on the result.
				if (object == null) {
					return;
				}
				// Logs the whole data object of every successful reply that carries one.
				Log.e("data", object.toString());

				JSONArray arr = object.optJSONArray("slide");
				// String.valueOf prints "null" for an absent array rather than throwing, so the
				// log line is written either way.
				Log.e("slide", String.valueOf(arr));
				if (arr != null && arr.length() != 0) {
					for (int i = 0; i < arr.length(); i++) {
						SlideItem entry = new SlideItem();
						// Each slide element is expected to be a JSON object; any field it lacks
						// becomes an empty string.
						entry.setCreatedTime(arr.optJSONObject(i).optString(
								"create_time"));
						entry.setArticleId(arr.optJSONObject(i).optString(
								"artcle_id"));
						entry.setId(arr.optJSONObject(i).optString("id"));
						entry.setImage(arr.optJSONObject(i).optString("image"));
						entry.setTitle(arr.optJSONObject(i).optString("title"));
						entry.setType(arr.optJSONObject(i).optString("type"));
						entry.setUrl(arr.optJSONObject(i).optString("url"));
						result.getSlides().add(entry);
					}
				}

				JSONArray array = object.optJSONArray("list");
				Log.e("list", String.valueOf(array));

				// Each "list" entry becomes a ChestItem whose brand, classify, price and origin
				// fields are copied as strings. optString turns numbers into text, so "price":12.5
				// is stored as "12.5".
				if (array != null && array.length() != 0) {
					for (int i = 0; i < array.length(); i++) {
						ChestItem entry = new ChestItem();
						entry.setId(array.optJSONObject(i).optString("id"));
						entry.setTitle(array.optJSONObject(i).optString("title"));
						entry.setImage(array.optJSONObject(i).optString("image"));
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
						result.getCategories().add(entry);
					}
				}

			}
		}
	}

}
