/*
 * Stores a label's id, title, content and created time as strings. Only content and createdTime
 * can be read back, and the time is plain text with no parsing.
 */
package com.elroza.model;

public class LabelItem {
	private String id;
	private String title;
	private String content;
	private String createdTime;

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
}
