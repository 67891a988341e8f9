/*
 * Holds one ranking row built in a single constructor call: area, date, name and yield rate as
 * text. date has no getter.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 收益排行的一条
 */
public class RankingEntry {

	private String area;
	private String date;
	private String name;
	/**
	 * Kept as text exactly as passed; it is not parsed into a number or percentage.
	 */
	private String yieldRate;

	public RankingEntry(String area, String date, String name, String yieldRate) {
		this.area = area;
		this.date = date;
		this.name = name;
		this.yieldRate = yieldRate;
	}

	public String getArea() {
		return area;
	}

	public String getName() {
		return name;
	}

	public String getYieldRate() {
		return yieldRate;
	}
}
