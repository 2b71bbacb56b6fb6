/*
 * Carries an account reply on top of the success envelope: the token id, the user's nickname and
 * head image, and like, share and comment counts. The two unread counters can only be set.
 */
package com.elroza.model.result;

/**
 * An account reply: the token and the counters of the signed-in user.
 */
public class ApiResult extends BaseResponse {
	private String tokenId;
	private String nickname;
	private String headImgUrl;
	private int likeNum;
	private int shareNum;
	private int commentNum;
	private int shareUnread;
	private int commentUnread;

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	/**
	 * The getter is spelled getNickName with a capital N while the setter is setNickname; both use
	 * the same field.
	 */
	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public int getShareNum() {
		return shareNum;
	}

	public void setShareNum(int shareNum) {
		this.shareNum = shareNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setShareUnread(int shareUnread) {
		this.shareUnread = shareUnread;
	}

	public void setCommentUnread(int commentUnread) {
		this.commentUnread = commentUnread;
	}
}
