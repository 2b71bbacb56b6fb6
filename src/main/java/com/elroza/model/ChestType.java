/*
 * Describes one top-level type by id, title and image, together with its sub-classifications.
 * getChildren returns the one live list, which is created empty, is never null and is filled in
 * place.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

public class ChestType {
	private String id;
	private String title;
	private String image;
	private List<HomeSubClassify> children = new ArrayList<HomeSubClassify>();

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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List<HomeSubClassify> getChildren() {
		return children;
	}
}
