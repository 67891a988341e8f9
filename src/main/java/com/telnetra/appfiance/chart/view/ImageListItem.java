/*
 * Holds an image address and a title, both set once in the constructor; NewsActivity builds one
 * per news item for the image list.
 */
package com.telnetra.appfiance.chart.view;

/**
 * 图文列表的一项
 */
public class ImageListItem {

	private String imageUrl;
	private String title;

	public ImageListItem(String imageUrl, String title) {
		this.imageUrl = imageUrl;
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}
}
