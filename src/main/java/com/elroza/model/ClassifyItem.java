/*
 * Represents a selectable classification with an id, title, image and a selected flag that starts
 * false. Its specs live in a list that is created empty, returned live by getChildren and never
 * null.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

public class ClassifyItem {
	private String id;
	private String title;
	private String image;
	private boolean selected;
	private List<ProductSpec> children = new ArrayList<ProductSpec>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<ProductSpec> getChildren() {
		return children;
	}
}
