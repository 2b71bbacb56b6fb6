/*
 * Reply envelope listing LabelItem entries; the list starts empty and getItems returns it itself.
 */
package com.elroza.model.result;

import com.elroza.model.LabelItem;

import java.util.ArrayList;
import java.util.List;

public class NoticeResult extends BaseResponse {
	private List<LabelItem> items = new ArrayList<LabelItem>();

	public List<LabelItem> getItems() {
		return items;
	}
}
