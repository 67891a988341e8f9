/*
 * When the broadcast arrives, reads an amount from the intent and writes it into every rate entry
 * with its converted value, then stores the direction flag and refreshes the list.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnetra.appfiance.ygy.data.NumberFormats;
import com.telnetra.appfiance.ygy.data.RmbPrice;

/**
 * 全部换算：按对话框中的人民币金额换算列表中的每种货币，并保持换算方向
 */
class RmbPriceReceiver extends BroadcastReceiver {

	final CurrencyConverterView activity;

	RmbPriceReceiver(CurrencyConverterView activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean reversed = intent.getBooleanExtra("exchange_bol", false);
		// The reversed flag chooses which extra holds the amount: exchange1_num when true,
		// exchange2_num when false.
		float rmb = activity.rateRepository.parseFloatSafe(intent.getStringExtra(reversed ? "exchange1_num" : "exchange2_num"));
		for (int i = 0; activity.rates != null && i < activity.rates.size(); i++) {
			RmbPrice price = (RmbPrice) activity.rates.get(i);
			price.setRmb(NumberFormats.CurrencyFormat.format(rmb));
			// Rates are applied per 100 units: an amount of 200 at rate 650 gives 1300.
			price.setMoney(NumberFormats.CurrencyFormat.format(rmb * price.getRate() / 100));
		}
		activity.reversed = reversed;
		activity.adapter.notifyDataSetChanged();
	}

}
