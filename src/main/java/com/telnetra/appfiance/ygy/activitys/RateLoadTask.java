package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

class RateLoadTask extends AsyncTask<Void, Void, Void> {

	final CurrencyConverterView activity;

	RateLoadTask(CurrencyConverterView activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.fetcher.showDialog(activity.progressDialog, "取得数据...");
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.rates = activity.rateRepository.fetchExchangeRates("http://tool.fx678.com/mob/source/rmbprice.asp");
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		activity.fetcher.dismissDialog(activity.progressDialog);
		activity.adapter.notifyDataSetChanged();
	}

}
