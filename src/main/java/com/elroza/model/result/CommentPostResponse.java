package com.elroza.model.result;

import com.elroza.model.Comment2;
import com.elroza.model.RedDotInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentPostResponse extends BaseResponse {
	private List<Comment2> comments = new ArrayList<Comment2>();
	private RedDotInfo redDotInfo;

	public List<Comment2> getComments() {
		return comments;
	}

	public void setRedDotInfo(RedDotInfo redDotInfo) {
		this.redDotInfo = redDotInfo;
	}
}
