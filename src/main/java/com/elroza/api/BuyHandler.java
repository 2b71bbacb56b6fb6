/*
 * Turns a purchase-options reply into BuyItem entries: the status is applied through
 * ProductService, and on success each object in the top-level "data" array becomes a BuyItem
 * appended to the BuyResponse.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.BuyItem;
import com.elroza.model.result.BuyResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("all")
class BuyHandler implements ResponseHandler {

	final ProductService owner;
	final BuyResponse result;

	BuyHandler(ProductService owner, BuyResponse result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			Log.v("buy response", entity);
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);

			if (result.isSuccess()) {
				JSONArray array = json.optJSONArray("data");

				// The null check sits in the loop condition, so a missing "data" array runs zero
				// iterations and adds nothing.
				for (int i = 0; array != null && i < array.length(); i++) {
					// getJSONObject throws JSONException when an element is not an object; the
					// items added before it stay in the result.
					JSONObject object = array.getJSONObject(i);
					BuyItem entry = new BuyItem();
					entry.setTitle(object.optString("title"));
					entry.setImage(object.optString("image"));
					entry.setPriceImage(object.optString("price_image"));
					entry.setPrice(object.optString("price"));
					entry.setUrl(object.optString("url"));
					result.getBuyItems().add(entry);
				}

			}
		}
	}

}
