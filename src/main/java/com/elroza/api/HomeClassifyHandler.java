/*
 * Builds the home category structures from one reply. After the status is applied through HomeApi
 * and success is confirmed, the top-level "data" array supplies KitchenTab entries. The sibling
 * top-level "shipu" array supplies LeftCategory entries, each with a list of KeyValue children.
 * Both lists on the CategoryResult are appended to.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.KeyValue;
import com.elroza.model.KitchenTab;
import com.elroza.model.LeftCategory;
import com.elroza.model.result.CategoryResult;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("all")
class HomeClassifyHandler implements ResponseHandler {

	final HomeApi owner;
	final CategoryResult result;

	HomeClassifyHandler(HomeApi owner, CategoryResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			Log.e("homeClassify response", entity);
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);

			if (result.isSuccess()) {

				// Here "data" is an array of tabs, not an object as in the other handlers.
				JSONArray array = json.optJSONArray("data");
				if (array != null && array.length() != 0) {
					for (int i = 0; i < array.length(); i++) {
						KitchenTab entry = new KitchenTab();
						entry.setId(array.optJSONObject(i).optString("id"));
						entry.setTitle(array.optJSONObject(i).optString("title"));
						entry.setMark(array.optJSONObject(i).optString("mark"));
						result.getTabs().add(entry);
					}
				}

				// "shipu" is read from the root of the reply, next to "data", not from inside it.
				JSONArray arr = json.optJSONArray("shipu");
				if (arr != null && arr.length() != 0) {
					for (int i = 0; i < arr.length(); i++) {
						LeftCategory entry = new LeftCategory();
						// The category id is read with optInt, so a missing or non-numeric id
						// becomes 0.
						entry.setId(arr.optJSONObject(i).optInt("id"));
						entry.setTitle(arr.optJSONObject(i).optString("title"));

						JSONArray children = arr.optJSONObject(i).optJSONArray(
								"child");
						if (children != null && children.length() != 0) {
							for (int j = 0; j < children.length(); j++) {
								KeyValue value = new KeyValue();
								// The child's id goes into name and its title into value:
								// {"id":"7","title":"Soup"} gives name "7" and value "Soup".
								value.setName(children.optJSONObject(j)
										.optString("id"));
								value.setValue(children.optJSONObject(j)
										.optString("title"));
								entry.getChildren().add(value);
							}
						}
						result.getCategories().add(entry);
					}
				}

			}
		}
	}

}
