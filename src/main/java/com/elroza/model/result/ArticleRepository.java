package com.elroza.model.result;

import com.elroza.model.Article2;

import java.util.ArrayList;
import java.util.List;

public class ArticleRepository extends BaseResponse {
	private List<Article2> articles = new ArrayList<Article2>();

	public List<Article2> getArticles() {
		return articles;
	}
}
