/*
 * Holds one ETF record: time, current value, previous value and amplitude, all as unparsed text
 * with plain accessors.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * ETF 持仓的一条记录
 */
public class EtfQuote {

	private String time;
	private String value;
	private String preValue;
	/**
	 * Stored as given; it is not computed from value and preValue here.
	 */
	private String amplitude;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getPreValue() {
		return preValue;
	}

	public void setPreValue(String preValue) {
		this.preValue = preValue;
	}

	public String getAmplitude() {
		return amplitude;
	}

	public void setAmplitude(String amplitude) {
		this.amplitude = amplitude;
	}
}
