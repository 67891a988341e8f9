/*
 * Each click shows 9 fewer bars and redraws, stopping at 27 with a toast: from 45, clicks give 36
 * and then 27, and the second click already shows the toast because the check is <= 27.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;
import android.widget.Toast;

class ZoomInListener implements android.view.View.OnClickListener {
	public void onClick(View view) {
		fragment.visibleCount = fragment.visibleCount - 9;
		if (fragment.visibleCount <= 27) {
			fragment.visibleCount = 27;
			Toast.makeText(this.fragment.getActivity(), "已放大至最大", Toast.LENGTH_SHORT).show();
		}
		fragment.klineView.setInitFlag(true);
		fragment.klineView.setCandles(fragment.candles, fragment.visibleCount);
	}
	ZoomInListener(KLineFragment fragment) {
		this.fragment=fragment;
	}
	final KLineFragment fragment;
}
