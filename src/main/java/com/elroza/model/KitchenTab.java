/*
 * Describes one tab by id, title and mark, and is Serializable so a tab can be saved or passed
 * whole. mark can be set but has no getter here.
 */
package com.elroza.model;

import java.io.Serializable;

public class KitchenTab implements Serializable {
	private String id;
	private String title;
	private String mark;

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

	public void setMark(String mark) {
		this.mark = mark;
	}
}
