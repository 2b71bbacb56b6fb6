/*
 * Holds a purchasable entry's title, image, price and link as strings. priceImage is kept apart
 * from the text price, so each can be set on its own and neither is derived from the other; every
 * field starts null.
 */
package com.elroza.model;

public class BuyItem {
	private String title;
	private String image;
	private String priceImage;
	private String price;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getPriceImage() {
		return priceImage;
	}

	public void setPriceImage(String priceImage) {
		this.priceImage = priceImage;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
