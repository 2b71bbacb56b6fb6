/*
 * Holds a related article's ids, title, type and type name, image, paper text, comment count,
 * created time and subtitle as strings. Each field is null until set.
 */
package com.elroza.model;

/**
 * A related article of a product.
 */
public class RelatedArticle {
	private String id;
	private String articleId;
	private String title;
	private String type;
	private String typeName;
	private String image;
	private String paper;
	private String commentNum;
	/**
	 * createdTime is plain text, and no parsing or time zone is applied here.
	 */
	private String createdTime;
	/**
	 * subtitle has no setter in this class, so getSubtitle returns null for an object filled only
	 * through its setters.
	 */
	private String subtitle;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getPaper() {
		return paper;
	}

	public void setPaper(String paper) {
		this.paper = paper;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
