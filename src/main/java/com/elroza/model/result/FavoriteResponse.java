/*
 * Holds a RedDotInfo user block and the list of liking users. Both are created up front and have
 * no setters, so neither getter returns null.
 */
package com.elroza.model.result;

import com.elroza.model.LikeUser;
import com.elroza.model.RedDotInfo;

import java.util.ArrayList;
import java.util.List;

public class FavoriteResponse extends BaseResponse {
	private RedDotInfo userInfo = new RedDotInfo();
	private List<LikeUser> likeUsers = new ArrayList<LikeUser>();

	public RedDotInfo getUserInfo() {
		return userInfo;
	}

	public List<LikeUser> getLikeUsers() {
		return likeUsers;
	}
}
