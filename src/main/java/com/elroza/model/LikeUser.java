/*
 * Records a user who liked something by id, nickname and avatar URL. Only the avatar URL can be
 * read back.
 */
package com.elroza.model;

public class LikeUser {
	private String userId;
	private String nickname;
	private String avatarUrl;

	public void setUserId(String userId) {
		this.userId = userId;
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
}
