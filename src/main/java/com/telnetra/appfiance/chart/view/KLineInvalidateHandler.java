/*
 * Any message asks the chart view to redraw, and postInvalidate makes that request legal from any
 * thread.
 */
package com.telnetra.appfiance.chart.view;

import android.os.Handler;
import android.os.Message;

/**
 * 重绘K线图表
 */
class KLineInvalidateHandler extends Handler {

	final KLineView view;

	KLineInvalidateHandler(KLineView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message message) {
		view.postInvalidate();
	}
}
