/*
 * Stores one brand's id, name and letter exactly as set. Nothing is checked or defaulted, so an
 * unset field reads as null.
 */
package com.elroza.model;

public class Brand {
	private String id;
	private String name;
	private String letter;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}
}
