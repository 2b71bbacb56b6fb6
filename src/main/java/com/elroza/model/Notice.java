/*
 * Carries a hit's author avatar and nickname, title, ids, image, counts, type and tags. It matches
 * ContentItem field for field, so values can be copied across one at a time.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A search hit of type "1".
 */
public class Notice {
	private String headImgUrl;
	private String title;
	private String nickname;
	private String articleId;
	private String image;
	private String commentNum;
	private String id;
	private String likeNum;
	/**
	 * type is held as a string and is not checked here, so an instance can carry any type code a
	 * caller sets.
	 */
	private String type;
	/**
	 * Created empty and with no setter, so getTags never returns null and callers add tags in
	 * place.
	 */
	private List<String> tags = new ArrayList<String>();

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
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
