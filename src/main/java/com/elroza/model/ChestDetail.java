/*
 * Collects a product's full detail on top of whatever BaseResponse carries: descriptive text
 * fields, a like summary, an image list, related items and articles, and comments. Scalars are set
 * one at a time. Most lists are created empty and, having no setters, are filled through their
 * getters.
 */
package com.elroza.model;

import com.elroza.model.result.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's detail page.
 */
public class ChestDetail extends BaseResponse {
	private String title;
	private String type;
	private String url;
	private String detailsUrl;
	private String brandId;
	private String brandTitle;
	private String price;
	private String priceType;
	private String paper;
	/**
	 * Like flag held as an int, unlike the String flag in KitchenItem. It reads 0 when never set.
	 */
	private int isLike;
	/**
	 * Starts as an empty Group, but setLike can replace it with any value, including null. After a
	 * set, callers of getLike cannot assume a non-null result.
	 */
	private Group like = new Group();
	/**
	 * This is the only list here with a setter. After setImages the object holds the caller's list
	 * itself, so later changes to that list appear here.
	 */
	private List<String> images = new ArrayList<String>();
	private List<RelatedItem> relatedItems = new ArrayList<RelatedItem>();
	private List<RelatedArticle> articles = new ArrayList<RelatedArticle>();
	private List<CommentWithReplies> comments = new ArrayList<CommentWithReplies>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDetailsUrl() {
		return detailsUrl;
	}

	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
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

	public String getPaper() {
		return paper;
	}

	public void setPaper(String paper) {
		this.paper = paper;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public Group getLike() {
		return like;
	}

	public void setLike(Group like) {
		this.like = like;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public List<RelatedItem> getRelatedItems() {
		return relatedItems;
	}

	public List<RelatedArticle> getArticles() {
		return articles;
	}

	public List<CommentWithReplies> getComments() {
		return comments;
	}
}
