/*
 * Holds one saved article as handled by NewsKeepDao: title, news id, time, author, content and
 * type, all as text. insert writes all six fields, but findAll fills only newsId and title.
 * Records read back therefore have null time, author, content and type.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 收藏的文章
 */
public class QuoteRecord {

	private String title;
	/**
	 * The key NewsKeepDao uses to find and delete a saved article.
	 */
	private String newsId;
	private String time;
	private String author;
	private String content;
	private String type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
