/*
 * Reply envelope carrying ArticleItem rows; the list starts empty and getItems returns it
 * directly.
 */
package com.elroza.model.result;

import com.elroza.model.ArticleItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleListResult extends BaseResponse {
	private List<ArticleItem> items = new ArrayList<ArticleItem>();

	public List<ArticleItem> getItems() {
		return items;
	}
}
