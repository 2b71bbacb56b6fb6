/*
 * Reply to posting a comment: the comment threads with their replies, in a list that starts empty,
 * and red-dot info that can be set but is not read here.
 */
package com.elroza.model.result;

import com.elroza.model.CommentWithReplies;
import com.elroza.model.RedDotInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentPostResponse extends BaseResponse {
	private List<CommentWithReplies> comments = new ArrayList<CommentWithReplies>();
	private RedDotInfo redDotInfo;

	public List<CommentWithReplies> getComments() {
		return comments;
	}

	public void setRedDotInfo(RedDotInfo redDotInfo) {
		this.redDotInfo = redDotInfo;
	}
}
