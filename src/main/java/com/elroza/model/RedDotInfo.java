/*
 * Stores a user's token, nickname, avatar, comment, like and share counts, and two unread flags,
 * all as strings. Only the unread flags have getters, so they are the only values readable back
 * here.
 */
package com.elroza.model;

import java.io.Serializable;

/**
 * The user block of a reply: counters, unread flags and the token.
 */
public class RedDotInfo implements Serializable {
	private String tokenId;
	private String nickname;
	private String headImgUrl;
	private String commentNum;
	private String likeNum;
	private String shareNum;
	/**
	 * The unread flags are text and null until set, so checking them needs equals rather than ==.
	 */
	private String commentUnread;
	private String shareUnread;

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public void setShareNum(String shareNum) {
		this.shareNum = shareNum;
	}

	public String getCommentUnread() {
		return commentUnread;
	}

	public void setCommentUnread(String commentUnread) {
		this.commentUnread = commentUnread;
	}

	public String getShareUnread() {
		return shareUnread;
	}

	public void setShareUnread(String shareUnread) {
		this.shareUnread = shareUnread;
	}
}
