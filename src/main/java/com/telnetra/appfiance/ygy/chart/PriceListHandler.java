/*
 * Handles PriceListFragment's messages on the handler's thread: 900 hides the spinner and shows a
 * long failure toast, 902 rebuilds the list after loading, and 903 applies one pushed PriceData
 * from msg.obj.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.telnetra.appfiance.ygy.data.PriceData;

class PriceListHandler extends Handler {
	final PriceListFragment fragment;

	PriceListHandler(PriceListFragment priceListFragment) {
		super();
		fragment = priceListFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 900:
			fragment.progressBar.setVisibility(View.GONE);
			Toast.makeText(fragment.getActivity(), "数据加载失败，请稍候重试", Toast.LENGTH_LONG).show();
			break;

		// quote list loaded
		case 902:
			fragment.updatePriceList();
			break;

		// single quote received
		case 903:
			PriceData quote = (PriceData) msg.obj;
			fragment.updateQuote(quote);
			break;
		}
	}
}
