/*
 * Holds one entry: title, image address, link, time, author and description. Only imageUrl and
 * link have getters; the other fields can be set but not read back through this class.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 广告设置中的一条
 */
public class ArticleSummary {

	private String title;
	private String imageUrl;
	private String link;
	private String time;
	private String author;
	private String description;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
