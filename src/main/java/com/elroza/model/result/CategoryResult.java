/*
 * Holds two lists from one reply, kitchen tabs and left-side categories. Each starts empty and its
 * getter returns it directly, without copying.
 */
package com.elroza.model.result;

import com.elroza.model.KitchenTab;
import com.elroza.model.LeftCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Kitchen tabs and the recipe categories under them.
 */
public class CategoryResult extends BaseResponse {
	private List<KitchenTab> tabs = new ArrayList<KitchenTab>();
	private List<LeftCategory> categories = new ArrayList<LeftCategory>();

	public List<KitchenTab> getTabs() {
		return tabs;
	}

	public List<LeftCategory> getCategories() {
		return categories;
	}
}
