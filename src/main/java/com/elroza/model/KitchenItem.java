/*
 * Keeps an article's author, image, counts, like flag, paper text, URL and tags, each scalar a
 * string set directly. Any field a caller never sets stays null, so readers must handle null for
 * every scalar.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A kitchen article: a row of the home list, or the detail of one.
 */
public class KitchenItem {
	private String id;
	private String title;
	private String type;
	private String nickname;
	private String avatar;
	private String image;
	private String commentNum;
	private String likeNum;
	/**
	 * The like flag here is a String, while ChestDetail and Lesson keep theirs as int. Compare it
	 * as text, and expect null when it is unset.
	 */
	private String isLike;
	private String paper;
	private String url;
	/**
	 * Created empty and never replaced, so getTags never returns null. Tags are added to the
	 * returned list.
	 */
	private List<String> tags = new ArrayList<String>();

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

	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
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

	public String getIsLike() {
		return isLike;
	}

	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public String getPaper() {
		return paper;
	}

	public void setPaper(String paper) {
		this.paper = paper;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getTags() {
		return tags;
	}
}
