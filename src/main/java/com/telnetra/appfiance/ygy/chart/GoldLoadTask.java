package com.telnetra.appfiance.ygy.chart;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

class GoldLoadTask extends AsyncTask<String, Void, Void> {
	GoldLoadTask(GoldFragment goldfragment) {
		fragment = goldfragment;
	}

	protected Void loadData(String... params) {
		try {
			fragment.quoteSource.select(params[0]);
			fragment.items = fragment.fetcher.fetchIndexPoints(params[0]);

		} catch (Exception e) {
			e.printStackTrace();
			fragment.handler.sendEmptyMessage(900);
		}
		return null;
	}

	protected void finishLoad(Void result) {
		super.onPostExecute(result);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.contentView.setVisibility(View.VISIBLE);
		fragment.refreshViews();
	}

	@Override
	protected Void doInBackground(String... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishLoad(result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		if (Build.VERSION.SDK_INT <= 11) {
			fragment.loadingView.setVisibility(View.GONE);
		} else {
			fragment.loadingView.setVisibility(View.VISIBLE);
		}
		fragment.contentView.setVisibility(View.GONE);
	}

	final GoldFragment fragment;
}
