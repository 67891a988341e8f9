package com.telnetra.appfiance.ygy.chart;

public interface OnPriceSelectedListener {
	void onPriceSelected(String name, String alias, String category,
			String ex, String holdings);
}
