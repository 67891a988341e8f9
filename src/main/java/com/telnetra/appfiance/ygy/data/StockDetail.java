/*
 * Holds one chart data point: name, open, close, high, low, volume, buy and sell. Each is text
 * with plain accessors, and nothing here checks them, so high is not checked to be at least low.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 分时、K线的一个数据点（字段按 MarketDataFetcher 的填法使用）
 */
public class StockDetail {

	private String name;
	private String open;
	private String close;
	private String high;
	private String low;
	private String volume;
	/**
	 * buy and sell are separate from the price fields, and no relation between them is enforced.
	 */
	private String buy;
	private String sell;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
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

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getBuy() {
		return buy;
	}

	public void setBuy(String buy) {
		this.buy = buy;
	}

	public String getSell() {
		return sell;
	}

	public void setSell(String sell) {
		this.sell = sell;
	}
}
