/*
 * Gathers a share's author and follow data, title, timing, media, like and follow flags, tags,
 * ordered content sections, comments and like group. Scalars are set one at a time. The lists and
 * the like group are created with the object, have no setters and are filled through their
 * getters, so none of them is ever null.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A share's detail.
 */
public class Lesson {
	private String userId;
	private String guanzhuId;
	private String title;
	private String nickname;
	private String headImage;
	private String createdTime;
	private String image;
	private String type;
	private String url;
	private String paper;
	private String commentNum;
	/**
	 * isGuanzhu and isLike are int flags that read 0 until set, so an unset flag looks the same as
	 * one explicitly set to 0.
	 */
	private int isGuanzhu;
	private int isLike;
	private List<String> tags = new ArrayList<String>();
	/**
	 * Sections keep the order in which they were added. Nothing here sorts or filters them, or
	 * checks their types.
	 */
	private List<ContentSection> list = new ArrayList<ContentSection>();
	private List<CommentWithReplies> comments = new ArrayList<CommentWithReplies>();
	/**
	 * Unlike ChestDetail, this class offers no setLike, so this Group stays the same instance for
	 * the object's whole life.
	 */
	private Group like = new Group();

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGuanzhuId() {
		return guanzhuId;
	}

	public void setGuanzhuId(String guanzhuId) {
		this.guanzhuId = guanzhuId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNickname() {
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

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public void setImage(String image) {
		this.image = image;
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

	public void setPaper(String paper) {
		this.paper = paper;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public int getIsGuanzhu() {
		return isGuanzhu;
	}

	public void setIsGuanzhu(int isGuanzhu) {
		this.isGuanzhu = isGuanzhu;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public List<String> getTags() {
		return tags;
	}

	public List<ContentSection> getList() {
		return list;
	}

	public List<CommentWithReplies> getComments() {
		return comments;
	}

	public Group getLike() {
		return like;
	}
}
