/*
 * Runs PriceFA screen updates on the main thread by message code: showing loaded prices, showing
 * one PriceData, refreshing, or reporting the result of adding to favourites.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telnetra.appfiance.ygy.data.PriceData;

class PriceHandler extends Handler {
	
	final PriceFA priceActivity;

	PriceHandler(PriceFA priceActivity) {
		this.priceActivity = priceActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 912:
				priceActivity.showPrices(priceActivity.priceData);
				break;
			case 913:
				// Senders of 913 must put a PriceData in msg.obj, otherwise this cast throws.
				priceActivity.showPriceData((PriceData)(msg.obj));
				break;
			case 914:
				priceActivity.refreshPrices();
				break;
			case 915:
				// 915 and 916 come from SaveOptionalThread: the item was added, or its code was
				// already saved.
				Toast.makeText(priceActivity.getApplicationContext(),"已添加到我的自选中。",Toast.LENGTH_LONG).show();
				break;
			case 916:
				Toast.makeText(priceActivity.getApplicationContext(),"我的自选中已有此项。",Toast.LENGTH_LONG).show();
				break;
			default:
				break;
		}
	}

}
