/*
 * Holds one section of a share as string fields. Nothing here checks that the filled fields agree
 * with the type code.
 */
package com.elroza.model;

/**
 * A section of a share: "1" text, "2" image, "3" product. content holds the text or the image URL.
 */
public class ContentSection {
	private String type;
	private String content;
	private String id;
	private String title;
	/**
	 * Image width and height are text and are null when never set, so they must be parsed before
	 * use. For example, width "750" and height "500" parse to an aspect ratio of 750/500 = 1.5.
	 */
	private String imageWidth;
	private String imageHeight;
	private String brand;
	private String classifyTitle;
	private String countries;
	/**
	 * commentNum and likeNum are text counts that stay null until set.
	 */
	private String commentNum;
	private String likeNum;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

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

	public String getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}

	public String getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getClassifyTitle() {
		return classifyTitle;
	}

	public void setClassifyTitle(String classifyTitle) {
		this.classifyTitle = classifyTitle;
	}

	public String getCountries() {
		return countries;
	}

	public void setCountries(String countries) {
		this.countries = countries;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}
}
