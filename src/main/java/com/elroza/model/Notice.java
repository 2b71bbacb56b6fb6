package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A search hit of type "1". The names are generic; SearchHandler lists which key each holds.
 */
public class Notice {
	private String source;
	private String code;
	private String text;
	private String path;
	private String type;
	private String extra;
	private String name;
	private String key;
	private String url;
	private List<String> items = new ArrayList<String>();

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getItems() {
		return items;
	}
}
