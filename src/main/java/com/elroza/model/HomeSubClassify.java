/*
 * Stores a sub-classification's id, title and num as strings, and exposes setters only.
 */
package com.elroza.model;

public class HomeSubClassify {
	private String id;
	private String title;
	private String num;

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
