/*
 * Dispatches messages for KLineFragment: 902 redraws the chart, 903 stores the PriceData from
 * msg.obj and updates the last bar through updateLastCandle for minute periods or applyLatestQuote
 * for day, week and month, and 915 or 916 show toasts. Any other code, including 900, is ignored.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telnetra.appfiance.ygy.data.PriceData;

class KLineHandler extends Handler {
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 902:
			fragment.refreshChart();
			break;
		case 903:
			fragment.currentQuote = (PriceData) msg.obj;
			if (!fragment.periodDay.equals(fragment.currentPeriod)
					&& !fragment.periodWeek.equals(fragment.currentPeriod)
					&& !fragment.periodMonth.equals(fragment.currentPeriod)) {
				fragment.updateLastCandle();
			} else {
				fragment.applyLatestQuote();
			}
			break;
		case 915:
			Toast.makeText(fragment.getActivity(), "已添加到我的自选中。",
					Toast.LENGTH_LONG).show();
			break;
		case 916:
			Toast.makeText(fragment.getActivity(), "我的自选中已有此项。",
					Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	KLineHandler(KLineFragment fragment) {
		this.fragment=fragment;
	}
	
	final KLineFragment fragment;
}
