/*
 * Applies the indicator picked in a dialog to the chart, by index into the fragment's indicators
 * array.
 */
package com.telnetra.appfiance.ygy.chart;

class IndexItemClickListener implements android.content.DialogInterface.OnClickListener {
	public void onClick(android.content.DialogInterface dialog, int which) {
		// Negative button codes and out-of-range indexes are ignored.
		if (which >= 0 && which < this.listener.fragment.indicators.length) {
			this.listener.fragment.klineView.setIndicator(this.listener.fragment.indicators[which]);
		}
	}

	IndexItemClickListener(IndexSelectListener listener) {
		this.listener=listener;
	}

	final IndexSelectListener listener;

}
