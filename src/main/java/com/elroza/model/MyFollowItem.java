/*
 * Holds one followed account's id, nickname, avatar, and share and comment counts as strings, plus
 * an int follow flag. The counts stay text and are null until set.
 */
package com.elroza.model;

public class MyFollowItem {
	private String guanzhuId;
	private String nickname;
	private String headImage;
	private String shareNum;
	private String commentNum;
	/**
	 * Follow state held as an int, as in Lesson. It is 0 until set, so an unset item looks the
	 * same as one explicitly set to 0.
	 */
	private int isGuanzhu;

	public String getGuanzhuId() {
		return guanzhuId;
	}

	public void setGuanzhuId(String guanzhuId) {
		this.guanzhuId = guanzhuId;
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

	public String getShareNum() {
		return shareNum;
	}

	public void setShareNum(String shareNum) {
		this.shareNum = shareNum;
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
}
