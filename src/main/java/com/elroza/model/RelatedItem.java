/*
 * Holds a related entry's title, associated text and aid as strings; title and associated have
 * getters, while aid has only a setter.
 */
package com.elroza.model;

public class RelatedItem {
	private String title;
	private String associated;
	private String aid;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAssociated() {
		return associated;
	}

	public void setAssociated(String associated) {
		this.associated = associated;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}
}
