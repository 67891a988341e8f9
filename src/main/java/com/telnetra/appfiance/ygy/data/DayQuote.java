/*
 * Holds one daily quote row: code, name, time, and the low, last, close and high values. Each is
 * kept as text with getters and setters that do no parsing or checks.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 财经日历的一条事件
 */
public class DayQuote {

	private String code;
	private String name;
	private String quoteTime;
	/**
	 * Prices are strings, so comparing or ordering low, last and high needs parsing first.
	 */
	private String low;
	private String last;
	private String close;
	private String high;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(String quoteTime) {
		this.quoteTime = quoteTime;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getLast() {
		return last;
	}

	public void setLast(String last) {
		this.last = last;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}
}
