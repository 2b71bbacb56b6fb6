/*
 * Carries one comment's author, timing, text and rating, plus its replies. Every field is a string
 * except the reply list. The class is Serializable, so a whole comment together with its
 * ChildComment replies can be written out at once.
 */
package com.elroza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment with its replies.
 */
public class CommentWithReplies implements Serializable {
	private String id;
	private String headImgUrl;
	private String nickname;
	private String kitchenAge;
	private String createdTime;
	private String content;
	/**
	 * The rating is held as text. It stays null until set and is not range-checked.
	 */
	private String star;
	/**
	 * Created empty and never null, with no setter. Replies are appended through getChildren.
	 */
	private List<ChildComment> children = new ArrayList<ChildComment>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getKitchenAge() {
		return kitchenAge;
	}

	public void setKitchenAge(String kitchenAge) {
		this.kitchenAge = kitchenAge;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public List<ChildComment> getChildren() {
		return children;
	}
}
