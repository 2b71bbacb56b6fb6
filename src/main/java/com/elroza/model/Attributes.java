package com.elroza.model;

import java.io.Serializable;

/**
 * A product row. The names are generic; ShareProductFullCallback lists which key each holds.
 */
public class Attributes implements Serializable {
	private String code;
	private String name;
	private String type;
	private String value;
	private String unit;
	private String label;
	private String hint;
	private String status;
	private String start;
	private String end;
	private String level;
	private String region;
	private String extra;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
