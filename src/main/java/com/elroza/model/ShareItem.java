package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A share being written: title, cover, tips (tags) and sections. The draft store keeps it.
 */
public class ShareItem {
	private String title;
	private String cover;
	private List<KeyValue> tips = new ArrayList<KeyValue>();
	private List<ContentSection> sections = new ArrayList<ContentSection>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public List<KeyValue> getTips() {
		return tips;
	}

	public void setTips(List<KeyValue> tips) {
		this.tips = tips;
	}

	public List<ContentSection> getSections() {
		return sections;
	}

	public void setSections(List<ContentSection> sections) {
		this.sections = sections;
	}

	/**
	 * Empties the draft in place, so adapters holding its lists show it empty.
	 */
	public void clear() {
		title = null;
		cover = null;
		tips.clear();
		sections.clear();
	}
}
