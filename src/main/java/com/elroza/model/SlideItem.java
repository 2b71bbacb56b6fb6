/*
 * Carries one slide's id, title, image, type, url, article id and creation time, all as plain
 * strings. Only the image has a getter here; every other field is written through its setter and
 * not read back within this class.
 */
package com.elroza.model;

public class SlideItem {
	private String id;
	private String title;
	private String image;
	private String type;
	private String url;
	private String articleId;
	private String createdTime;

	public void setId(String id) {
		this.id = id;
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

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
}
