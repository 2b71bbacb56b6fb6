/*
 * Reply envelope holding tag groups as ItemGroup entries, in a list that starts empty and is
 * returned directly.
 */
package com.elroza.model.result;

import com.elroza.model.ItemGroup;

import java.util.ArrayList;
import java.util.List;

public class TagListResult extends BaseResponse {
	private List<ItemGroup> tagGroups = new ArrayList<ItemGroup>();

	public List<ItemGroup> getTagGroups() {
		return tagGroups;
	}
}
