package com.calreren.onlineshoppingindia;

/**
 * One row of a section's list: the site's image resource and its name.
 */
public class OnlineShoppingBean {
	private int imageId;
	private String imgName;

	/**
	 * Both fields are set only here; the class has no setters.
	 */
	public OnlineShoppingBean(int imageId, String imgName) {
		this.imageId = imageId;
		this.imgName = imgName;
	}

	public int getImageId() {
		return imageId;
	}

	public String getImgName() {
		return imgName;
	}
}
