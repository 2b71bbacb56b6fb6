/*
 * Groups brands under a name, with a selected flag that starts false. getBrands returns the one
 * live list, created empty, and callers fill it directly.
 */
package com.elroza.model;

import java.util.ArrayList;
import java.util.List;

public class BrandGroup {
	private String name;
	private boolean selected;
	private List<Brand> brands = new ArrayList<Brand>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<Brand> getBrands() {
		return brands;
	}
}
