/*
 * Holds the server's reply to publishing a share, on top of the error and msg envelope. It carries
 * the share's title, image, id, link and tags, plus the poster's nickname and avatar and a red-dot
 * block; those last three can be set but are not read here.
 */
package com.elroza.model.response;

import com.elroza.model.RedDotInfo;
import com.elroza.model.result.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to publishing a share.
 */
public class ShareInfo extends BaseResponse {
	private String title;
	private String imageUrl;
	private String nickname;
	private String shareId;
	private String avatarUrl;
	private String url;
	/**
	 * Starts as an empty list and has no setter, so getTags hands back this same list, never a
	 * copy.
	 */
	private List<String> tags = new ArrayList<String>();
	private RedDotInfo redDotInfo;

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

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getShareId() {
		return shareId;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setRedDotInfo(RedDotInfo redDotInfo) {
		this.redDotInfo = redDotInfo;
	}
}
