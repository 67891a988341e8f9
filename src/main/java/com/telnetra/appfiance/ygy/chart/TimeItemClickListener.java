/*
 * Maps dialog choices 0 to 6 onto KLineFragment.periods (0 day, 1 week, 2 to 6 the minute
 * periods), clears the chart's init flag and starts a new load for the same code; any other index
 * is ignored.
 */
package com.telnetra.appfiance.ygy.chart;

class TimeItemClickListener implements android.content.DialogInterface.OnClickListener {
	public void onClick(android.content.DialogInterface dialog, int which) {
		switch (which) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			this.listener.fragment.currentPeriod = this.listener.fragment.periods[which];
			this.listener.fragment.klineView.setInitFlag(false);
			this.listener.fragment.startLoad(this.listener.fragment.code);
			break;
		default:
			break;
		}
	}

	TimeItemClickListener(TimeSelectListener listener) {
		this.listener=listener;
	}

	final TimeSelectListener listener;
	
}
