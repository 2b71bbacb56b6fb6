/*
 * Appends a page of related articles from the top-level "data" array to an ArticleRepository, one
 * RelatedArticle per element. The keys map the same way as in the related-article section of the
 * detail reply.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.RelatedArticle;
import com.elroza.model.result.ArticleRepository;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("all")
class MoreArticleHandler implements ResponseHandler {

	final ProductService owner;
	final ArticleRepository result;

	MoreArticleHandler(ProductService owner, ArticleRepository result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			Log.e("moreArticle response", entity);
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);

			// This array is parsed without checking isSuccess, so a reply whose status marks
			// failure still adds any entries it carries.
			JSONArray arr = json.optJSONArray("data");
			if (arr != null && arr.length() != 0) {
				for (int i = 0; i < arr.length(); i++) {
					RelatedArticle entry = new RelatedArticle();
					entry.setTitle(arr.optJSONObject(i).optString("title"));
					// id and articleId both take "article_id", so {"article_id":"42"} sets both to
					// "42".
					entry.setId(arr.optJSONObject(i).optString("article_id"));
					entry.setCommentNum(arr.optJSONObject(i).optString(
							"comment_num"));
					entry.setCreatedTime(arr.optJSONObject(i).optString(
							"created_time"));
					entry.setArticleId(arr.optJSONObject(i).optString(
							"article_id"));
					entry.setImage(arr.optJSONObject(i).optString("image"));
					entry.setPaper(arr.optJSONObject(i).optString("paper"));
					entry.setType(arr.optJSONObject(i).optString("type"));
					entry.setTypeName(arr.optJSONObject(i)
							.optString("type_name"));
					// Entries are appended, so successive pages build up in the same repository.
					result.getArticles().add(entry);
				}
			}
		}
	}
}
