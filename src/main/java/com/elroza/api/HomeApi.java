/*
 * Sends the three home-screen requests: the category tabs, the paged item list and one item's
 * info. Each method creates an empty result and configures an HttpRequestBuilder with a fixed URL,
 * high priority, the SSL client and form parameters. It then attaches the matching handler, which
 * holds that same result, and posts. The result is returned to the caller carrying whatever the
 * handler wrote into it.
 */
package com.elroza.api;

import com.elroza.core.BaseService;
import com.elroza.core.KitchenApi;
import com.elroza.model.result.CategoryResult;
import com.elroza.model.result.KitchenInfoResult;
import com.elroza.model.result.KitchenResponse;
import com.elroza.net.HttpRequestBuilder;

@SuppressWarnings("all")
public class HomeApi extends BaseService implements KitchenApi {

	public HomeApi() {

	}

	@Override
	public CategoryResult loadKitchenCategories() throws Exception {
		// The handler receives this same instance, so its parsing lands in the object returned
		// below.
		CategoryResult result = new CategoryResult();

		HttpRequestBuilder builder = new HttpRequestBuilder();
		builder.setUrl("https://www.recipes.example/a/api.php/Api/ClientHome/homeClassify")
		.setPriority(HttpRequestBuilder.ConnectPriority.High)
		.setUseSslClient(true)
		.setResponseHandler(new HomeClassifyHandler(this, result)).post();

		return result;
	};

	@Override
	public KitchenResponse getKitchenItems(String type,String page, String limit, String big_classify_id,
			String classify_id, String token_id) throws Exception {
		KitchenResponse result = new KitchenResponse();

		HttpRequestBuilder builder = new HttpRequestBuilder();
		// Every argument is sent as a string parameter exactly as passed, including page and
		// limit.
		builder.setUrl("https://www.recipes.example/a/api.php/Api/ClientHome/home")
		       .setPriority(HttpRequestBuilder.ConnectPriority.High)
		       .setUseSslClient(true)
		       .addParam("type", type)
		       .addParam("page", page)
		       .addParam("limit", limit)
		       .addParam("big_classify_id", big_classify_id)
		       .addParam("classify_id",classify_id)
		       .addParam("token_id", token_id)
		       .setResponseHandler(new HomeHandler(this, result)).post();

		return result;
	}

	@Override
	public KitchenInfoResult getKitchenInfo(String type, String id, String page, String limit,
			String token_id) throws Exception {
		// Unlike getKitchenItems, this request sends an id and no classify ids, and InfoHandler
		// parses it into a single detail rather than lists.
		KitchenInfoResult result = new KitchenInfoResult();

		HttpRequestBuilder builder = new HttpRequestBuilder();
		builder.setUrl("https://www.recipes.example/a/api.php/Api/ClientHome/info")
		       .setPriority(HttpRequestBuilder.ConnectPriority.High)
		       .setUseSslClient(true)
		       .addParam("type", type)
		       .addParam("id", id)
		       .addParam("page", page)
		       .addParam("limit", limit)
		       .addParam("token_id", token_id)
		       .setResponseHandler(new InfoHandler(this, result)).post();
         
		return result;
	}

}
