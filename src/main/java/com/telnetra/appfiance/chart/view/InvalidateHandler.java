/*
 * Handler whose every message, whatever its content, makes the trend chart call postInvalidate.
 */
package com.telnetra.appfiance.chart.view;

import android.os.Handler;
import android.os.Message;

class InvalidateHandler extends Handler {

	final TrendChartView chart;
  
	InvalidateHandler(TrendChartView chart) {
		this.chart = chart;
	}
  
	@Override
	public void handleMessage(Message msg) {
		chart.postInvalidate();
	}
  
}
