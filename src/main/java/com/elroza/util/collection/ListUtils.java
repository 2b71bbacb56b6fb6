package com.elroza.util.collection;

import java.util.List;

public class ListUtils {

	/**
	 * 0 for a null list.
	 */
	public static int getSize(List<?> list) {
		return list == null ? 0 : list.size();
	}
}
