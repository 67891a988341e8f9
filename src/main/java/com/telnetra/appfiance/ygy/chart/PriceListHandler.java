package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;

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
