/*
 * Kitchen home reply: kitchen items and slides, both starting as empty lists, plus a red-dot
 * block.
 */
package com.elroza.model.result;

import com.elroza.model.KitchenItem;
import com.elroza.model.RedDotInfo;
import com.elroza.model.SlideItem;

import java.util.ArrayList;
import java.util.List;

public class KitchenResponse extends BaseResponse {
	private List<KitchenItem> kitchenItems = new ArrayList<KitchenItem>();
	private List<SlideItem> slides = new ArrayList<SlideItem>();
	/**
	 * Unlike the two lists, this starts null and stays null until setRedDotInfo is called, so
	 * callers must check it.
	 */
	private RedDotInfo redDotInfo;

	public List<KitchenItem> getKitchenItems() {
		return kitchenItems;
	}

	public List<SlideItem> getSlides() {
		return slides;
	}

	public RedDotInfo getRedDotInfo() {
		return redDotInfo;
	}

	public void setRedDotInfo(RedDotInfo redDotInfo) {
		this.redDotInfo = redDotInfo;
	}
}
