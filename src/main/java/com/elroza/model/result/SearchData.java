/*
 * Keeps both hit lists side by side, each starting empty, so the list a search does not fill reads
 * as empty, not null.
 */
package com.elroza.model.result;

import com.elroza.model.ChestItem;
import com.elroza.model.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * Search hits: articles (notices) for type "1", products (items) otherwise.
 */
public class SearchData extends BaseResponse {
	private List<Notice> notices = new ArrayList<Notice>();
	private List<ChestItem> items = new ArrayList<ChestItem>();

	public List<Notice> getNotices() {
		return notices;
	}

	public List<ChestItem> getItems() {
		return items;
	}
}
