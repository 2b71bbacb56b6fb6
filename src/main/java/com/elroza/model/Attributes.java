/*
 * Holds one product's listing fields, including brand and classify ids and titles, as strings set
 * one at a time. It is Serializable and every field is a String, so an instance can be written out
 * whole with standard Java serialization.
 */
package com.elroza.model;

import java.io.Serializable;

/**
 * A product row.
 */
public class Attributes implements Serializable {
	private String id;
	private String title;
	private String countries;
	/**
	 * Price is text rather than a number, and priceType is a separate string beside it. Anything
	 * that sorts or sums prices must parse this value and handle null when the setter was never
	 * called.
	 */
	private String price;
	private String brandId;
	/**
	 * Like and comment counts are strings too, so an unset count reads as null rather than zero.
	 */
	private String likeNum;
	private String commentNum;
	private String image;
	private String priceType;
	private String brandTitle;
	private String classifyTitle;
	private String classifyId;
	private String pid;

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

	public String getCountries() {
		return countries;
	}

	public void setCountries(String countries) {
		this.countries = countries;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getBrandTitle() {
		return brandTitle;
	}

	public void setBrandTitle(String brandTitle) {
		this.brandTitle = brandTitle;
	}

	public String getClassifyTitle() {
		return classifyTitle;
	}

	public void setClassifyTitle(String classifyTitle) {
		this.classifyTitle = classifyTitle;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
