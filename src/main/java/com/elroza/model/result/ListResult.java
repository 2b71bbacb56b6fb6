/*
 * Backs a user's page: the nickname, head image and three header counters, plus the user's posts
 * as ContentItem rows in a list that starts empty and is returned directly by getItems.
 */
package com.elroza.model.result;

import com.elroza.model.ContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's page: the header counters and the user's posts.
 */
public class ListResult extends BaseResponse {
	private String nickname;
	private String headImgUrl;
	/**
	 * The share, fans and follow counters are strings, not numbers, so they are passed on as they
	 * arrive, with no parsing.
	 */
	private String shareNum;
	private String fansNum;
	private String followNum;
	private List<ContentItem> items = new ArrayList<ContentItem>();

	public String getNickname() {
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

	public String getShareNum() {
		return shareNum;
	}

	public void setShareNum(String shareNum) {
		this.shareNum = shareNum;
	}

	public String getFansNum() {
		return fansNum;
	}

	public void setFansNum(String fansNum) {
		this.fansNum = fansNum;
	}

	public String getFollowNum() {
		return followNum;
	}

	public void setFollowNum(String followNum) {
		this.followNum = followNum;
	}

	public List<ContentItem> getItems() {
		return items;
	}
}
