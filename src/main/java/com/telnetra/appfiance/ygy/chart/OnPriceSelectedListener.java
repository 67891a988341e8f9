/*
 * Host activities implement this to learn which quote row was tapped.
 */
package com.telnetra.appfiance.ygy.chart;

public interface OnPriceSelectedListener {
	void onPriceSelected(String code, String name, String selected,
			String ex, String decimal);
}
