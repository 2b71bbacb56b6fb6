/*
 * One product search reply: the products as Attributes rows and three filter sources, namely
 * classify items, brand groups and Menu-based screening filters. All four lists start empty, and
 * their getters return them without copying, so a caller that changes a returned list changes the
 * reply itself.
 */
package com.elroza.model.result;

import com.elroza.model.Attributes;
import com.elroza.model.BrandGroup;
import com.elroza.model.ClassifyItem;
import com.elroza.model.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A product search: the products and the classify, brand and screening filters.
 */
public class ProductRepository extends BaseResponse {
	private List<Attributes> products = new ArrayList<Attributes>();
	private List<BrandGroup> brandGroups = new ArrayList<BrandGroup>();
	private List<ClassifyItem> classifies = new ArrayList<ClassifyItem>();
	private List<Menu> filters = new ArrayList<Menu>();

	public List<Attributes> getProducts() {
		return products;
	}

	public List<BrandGroup> getBrandGroups() {
		return brandGroups;
	}

	public List<ClassifyItem> getClassifies() {
		return classifies;
	}

	public List<Menu> getFilters() {
		return filters;
	}
}
