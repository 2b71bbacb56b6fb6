/*
 * Reply envelope carrying MyFollowItem rows in a list that starts empty and is returned directly.
 */
package com.elroza.model.result;

import com.elroza.model.MyFollowItem;

import java.util.ArrayList;
import java.util.List;

public class CommentListResult extends BaseResponse {
	private List<MyFollowItem> items = new ArrayList<MyFollowItem>();

	public List<MyFollowItem> getItems() {
		return items;
	}
}
