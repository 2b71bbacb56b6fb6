/*
 * Keeps the fields one product row shows: id, title, type, image, brand and classify titles, price
 * with its price type, countries and counts. Values are plain strings assigned by setters with no
 * parsing or checks. Every field starts null, and each setter replaces the stored value, so the
 * same instance can be refilled.
 */
package com.elroza.model;

/**
 * A product row of the chest lists and the product search.
 */
public class ChestItem {
	private String id;
	private String title;
	private String type;
	private String image;
	private String brandId;
	private String brandTitle;
	private String classifyTitle;
	/**
	 * price and priceType are stored separately, and nothing here combines or validates them.
	 */
	private String price;
	private String priceType;
	private String countries;
	/**
	 * commentNum and likeNum are text, and an unset count is null rather than "0".
	 */
	private String commentNum;
	private String likeNum;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandTitle() {
		return brandTitle;
	}

	public void setBrandTitle(String brandTitle) {
		this.brandTitle = brandTitle;
	}

	public void setClassifyTitle(String classifyTitle) {
		this.classifyTitle = classifyTitle;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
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
