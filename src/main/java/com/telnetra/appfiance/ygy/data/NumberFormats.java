/*
 * Shared DecimalFormat patterns for 0 to 4 decimal places, plus a two-decimal currency pattern.
 */
package com.telnetra.appfiance.ygy.data;

import java.text.DecimalFormat;

/**
 * 行情价格按小数位数的格式
 */
public class NumberFormats {

	/**
	 * DecimalFormat is not thread-safe, so these shared instances should be used from one thread
	 * at a time.
	 */
	public static final DecimalFormat noDecimalFormat = new DecimalFormat("0");
	public static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
	/**
	 * Pads or rounds to two places; e.g. 3.14159 becomes "3.14" and 2 becomes "2.00".
	 */
	public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
	public static final DecimalFormat threeDecimalFormat = new DecimalFormat("0.000");
	public static final DecimalFormat fourDecimalFormat = new DecimalFormat("0.0000");
	public static final DecimalFormat CurrencyFormat = new DecimalFormat("0.00");
}
