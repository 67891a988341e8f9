/*
 * Each click shows 9 more bars, capped at 153, and then redraws; the step is undone with a toast
 * when it would show more than half of candles.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;
import android.widget.Toast;

class ZoomOutListener implements android.view.View.OnClickListener {
	public void onClick(View view) {
		fragment.visibleCount = fragment.visibleCount + 9;
		if (fragment.visibleCount >= 153) {
			fragment.visibleCount = 153;
		}
		// With 180 bars, 81 becomes 90 because 180 - 90 is not below 90, but 90 to 99 fails (81 <
		// 99) and goes back to 90.
		if (fragment.candles.size() - fragment.visibleCount < fragment.visibleCount) {
			fragment.visibleCount = fragment.visibleCount - 9;
			Toast.makeText(this.fragment.getActivity(), "已缩小至最小", Toast.LENGTH_SHORT).show();
		}
		fragment.klineView.setInitFlag(true);
		fragment.klineView.setCandles(fragment.candles, fragment.visibleCount);
	}

	ZoomOutListener(KLineFragment fragment) {
		this.fragment=fragment;
	}
	
	final KLineFragment fragment;
}
