/*
 * Holds one news list entry: title, time, article link and image address. NewsActivity reads img
 * and title to build its image list rows.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 新闻列表的一条
 */
public class NewsItem {

	private String title;
	private String time;
	private String link;
	private String img;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
