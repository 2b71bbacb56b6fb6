/*
 * Holds a reply's author nickname and text as strings, unchanged. Because it is Serializable, it
 * can be written out inside a CommentWithReplies.
 */
package com.elroza.model;

import java.io.Serializable;

/**
 * A reply under a comment.
 */
public class ChildComment implements Serializable {
	private String nickname;
	private String content;

	public String getNickName() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
