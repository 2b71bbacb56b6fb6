/*
 * Describes a menu entry with a name, a description, an enabled flag (read through getEnabled and
 * false by default) and name-value children. The children sit in a live list that starts empty and
 * is never null.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

public class Menu {
	private String name;
	private String description;
	private boolean enabled;
	private List<KeyValue> children = new ArrayList<KeyValue>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public List<KeyValue> getChildren() {
		return children;
	}
}
