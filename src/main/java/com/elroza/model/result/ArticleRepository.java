/*
 * Reply envelope for RelatedArticle entries; the list starts empty and getArticles returns it, not
 * a copy.
 */
package com.elroza.model.result;

import com.elroza.model.RelatedArticle;

import java.util.ArrayList;
import java.util.List;

public class ArticleRepository extends BaseResponse {
	private List<RelatedArticle> articles = new ArrayList<RelatedArticle>();

	public List<RelatedArticle> getArticles() {
		return articles;
	}
}
