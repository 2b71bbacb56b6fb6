/*
 * Holds four display strings (avatar, date, location and status), each stored and returned
 * unchanged. The date is kept as text, so no parsing or time-zone handling happens here.
 */
package com.elroza.model;

/**
 * A row of the mine item list.
 */
public class Comment {
	private String avatar;
	private String date;
	private String location;
	private String status;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
