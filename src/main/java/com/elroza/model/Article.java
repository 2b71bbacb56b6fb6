/*
 * Holds one notice entry as strings filled through setters. id and type have setters only, and
 * tags starts as an empty list, so getTags never returns null.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A received comment or share notice.
 */
public class Article {
	private String id;
	private String title;
	private String imageUrl;
	private String commentNum;
	private String nickname;
	private String avatarUrl;
	private String type;
	/**
	 * There is no setter. Callers add tags through the list that getTags returns, which is this
	 * object's own list.
	 */
	private List<String> tags = new ArrayList<String>();

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * The count is kept as the text it was set with and is never parsed.
	 */
	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	/**
	 * Returns the value stored by setNickname.
	 */
	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getTags() {
		return tags;
	}
}
