/*
 * Loads the quote list for one code off the main thread: it hides the list and shows the spinner,
 * calls fetchQuotes on the worker, then posts 902 so updatePriceList rebuilds the rows.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.AsyncTask;
import android.view.View;

/**
 * AsyncTask to fetch quotes
 */
class LoadQuotesTask extends AsyncTask<String, Void, Void> {
	final PriceListFragment fragment;

	LoadQuotesTask(PriceListFragment priceListFragment) {
		super();
		fragment = priceListFragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		fragment.listLayout.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground(String... datasources) {
		try {
			fragment.fetchQuotes(datasources[0]);
		} catch (Exception e) {
			e.printStackTrace();
			fragment.sendWhat(900);
			// A cancelled AsyncTask skips onPostExecute, so no 902 follows the 900 failure
			// message.
			cancel(false);// 加载失败，不再通知刷新列表
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fragment.sendWhat(902);
	}
}
