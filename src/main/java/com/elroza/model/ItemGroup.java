/*
 * Groups name-value entries under a title and a subtitle. The entry list starts empty, has no
 * setter and is filled through getItems.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
	private String title;
	private String subtitle;
	private List<KeyValue> items = new ArrayList<KeyValue>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public List<KeyValue> getItems() {
		return items;
	}
}
