/*
 * Reply envelope listing Article entries in a list that starts empty and is returned directly.
 */
package com.elroza.model.result;

import com.elroza.model.Article;

import java.util.ArrayList;
import java.util.List;

public class MessageResponse extends BaseResponse {
	private List<Article> items = new ArrayList<Article>();

	public List<Article> getItems() {
		return items;
	}
}
