/*
 * One reply type serves two pages: the home reply fills classifies and items, and a category page
 * fills slides and categories. All four lists start empty, so the ones a reply leaves unfilled
 * read as empty lists rather than null.
 */
package com.elroza.model.result;

import com.elroza.model.ChestItem;
import com.elroza.model.ChestType;
import com.elroza.model.SlideItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Chest home (classifies and items) and one category's page (slides and ranked categories).
 */
public class ChestCategoriesResponse extends BaseResponse {
	private List<ChestType> classifies = new ArrayList<ChestType>();
	private List<ChestItem> items = new ArrayList<ChestItem>();
	private List<SlideItem> slides = new ArrayList<SlideItem>();
	/**
	 * Holds ChestItem rows, the same element type as items.
	 */
	private List<ChestItem> categories = new ArrayList<ChestItem>();

	public List<ChestType> getClassifies() {
		return classifies;
	}

	public List<ChestItem> getItems() {
		return items;
	}

	public List<SlideItem> getSlides() {
		return slides;
	}

	public List<ChestItem> getCategories() {
		return categories;
	}
}
