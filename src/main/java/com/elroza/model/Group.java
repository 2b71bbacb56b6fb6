package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The likes of an article: their count and who liked it.
 */
public class Group {
	private String num;
	private List<LikeUser> users = new ArrayList<LikeUser>();

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public List<LikeUser> getUsers() {
		return users;
	}
}
