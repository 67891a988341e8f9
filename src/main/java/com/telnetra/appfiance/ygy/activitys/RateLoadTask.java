/*
 * Loads currency rates for CurrencyConverterView in the background: it shows the progress dialog
 * first, fetches the rate list, then replaces the activity's rates, hides the dialog and refreshes
 * the adapter.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

import java.util.List;

class RateLoadTask extends AsyncTask<Void, Void, List> {

	final CurrencyConverterView activity;

	RateLoadTask(CurrencyConverterView activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingHelper.showDialog(activity.progressDialog, "取得数据...");
	}

	@Override
	protected List doInBackground(Void... params) {
		return activity.rateRepository.fetchExchangeRates("http://tool.fx678.com/mob/source/rmbprice.asp");
	}

	@Override
	protected void onPostExecute(List result) {
		super.onPostExecute(result);
		// The result replaces the list even if it is null; readers such as RmbPriceReceiver check
		// for null.
		activity.rates = result;
		activity.loadingHelper.dismissDialog(activity.progressDialog);
		activity.adapter.notifyDataSetChanged();
	}

}
