/*
 * Reply wrapping one KitchenItem detail, created empty up front.
 */
package com.elroza.model.result;

import com.elroza.model.KitchenItem;

public class KitchenInfoResult extends BaseResponse {
	private KitchenItem detail = new KitchenItem();

	public KitchenItem getDetail() {
		return detail;
	}
}
