/*
 * Routes messages to its TimeChartFragment on the handler's thread: 902 draws with the quote
 * loaded in the background, 903 with the quote in msg.obj, and other handled codes show toasts;
 * unhandled codes are ignored.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telnetra.appfiance.ygy.data.PriceData;

class TimeChartHandler extends Handler {
	final TimeChartFragment fragment;

	TimeChartHandler(TimeChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what ) {
		case 900:
			Toast.makeText(fragment.getActivity(), "数据加载失败，请稍候重试", Toast.LENGTH_LONG).show();
			break;
		case 902:
			fragment.updateQuote(fragment.quote);
			break;
		case 903:
			fragment.updateQuote((PriceData) msg.obj);
			break;
		case 915:
			Toast.makeText(fragment.getActivity(), "已添加到我的自选中。", Toast.LENGTH_LONG).show();
			break;
		case 916:
			Toast.makeText(fragment.getActivity(), "我的自选中已有此项。", Toast.LENGTH_LONG).show();
			break;
		}
		
	}
	
}
