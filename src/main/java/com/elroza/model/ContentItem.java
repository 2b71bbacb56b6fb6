/*
 * Holds one post's display fields as strings: its ids, author nickname and avatar, image, title,
 * type and counts, plus a tag list. Setters store values as given, and the counts stay text,
 * reading null when unset.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A post on a user's page.
 */
public class ContentItem {
	/**
	 * articleId is kept beside id as a separate value, and nothing here links or checks the two.
	 */
	private String articleId;
	private String commentNum;
	private String headImgUrl;
	private String id;
	private String image;
	private String likeNum;
	private String nickname;
	private String title;
	private String type;
	/**
	 * Tags start as an empty list with no setter, so getTags never returns null and callers fill
	 * the list in place.
	 */
	private List<String> tags = new ArrayList<String>();

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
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

	public List<String> getTags() {
		return tags;
	}
}
