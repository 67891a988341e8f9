/*
 * Turns messages from a tick fragment's background work into UI actions on the handler's thread:
 * 903 shows the quote carried in msg.obj, and the other handled codes show toasts.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telnetra.appfiance.ygy.data.PriceData;

class TickHandler extends Handler {
	final TickFragment fragment;

	TickHandler(TickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 903:
			fragment.showQuote((PriceData) msg.obj);
			break;
		// Codes 909 and 908 show the same toast text.
		case 909:
			Toast.makeText(fragment.getActivity(), "网络连接不可用，请检查网络设置", Toast.LENGTH_LONG).show();
			break;
		case 908:
			Toast.makeText(fragment.getActivity(), "网络连接不可用，请检查网络设置", Toast.LENGTH_LONG).show();
			break;

		case 915:
			Toast.makeText(fragment.getActivity(),
					"已添加到我的自选中。", Toast.LENGTH_LONG)
					.show();
			break;

		case 916:
			Toast.makeText(fragment.getActivity(),
					"我的自选中已有此项。", Toast.LENGTH_LONG)
					.show();
			break;
		}
	}
}
