/*
 * Carries one article row as plain text fields plus a tag list, filled through setters and read
 * back through getters. Counts such as comments and likes are kept as strings, so callers parse
 * them before any arithmetic.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

public class ArticleItem {
	private String id;
	private String articleId;
	private String title;
	private String type;
	private String nickname;
	private String headImage;
	private String image;
	private String commentNum;
	private String likeNum;
	/**
	 * Created empty with the object and never replaced, since there is no setter, so getTags never
	 * returns null. Callers add tags to the returned list itself, and those additions show in this
	 * object.
	 */
	private List<String> tags = new ArrayList<String>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArticleId() {
		return articleId;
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

	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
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

	public List<String> getTags() {
		return tags;
	}
}
