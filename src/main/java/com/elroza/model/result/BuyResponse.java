/*
 * Reply envelope holding BuyItem entries in a list that starts empty and is returned uncopied.
 */
package com.elroza.model.result;

import com.elroza.model.BuyItem;

import java.util.ArrayList;
import java.util.List;

public class BuyResponse extends BaseResponse {
	private List<BuyItem> buyItems = new ArrayList<BuyItem>();

	public List<BuyItem> getBuyItems() {
		return buyItems;
	}
}
