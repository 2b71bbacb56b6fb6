/*
 * Represents a left-side category with an int id, a title, a selected flag and name-value
 * children. id and selected default to 0 and false. The children list starts empty, is never null
 * and is filled through getChildren.
 */
package com.elroza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeftCategory implements Serializable {
	private int id;
	private String title;
	private boolean selected;
	private List<KeyValue> children = new ArrayList<KeyValue>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<KeyValue> getChildren() {
		return children;
	}
}
