/*
 * Loads gold index points off the main thread for GoldFragment. The first parameter is written to
 * the fragment's statManager and passed to fetcher.fetchIndexPoints, whose result replaces
 * fragment.records; afterwards the progress bar is hidden, the list shown and refreshList called.
 */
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
			fragment.statManager.write(params[0]);
			fragment.records = fragment.fetcher.fetchIndexPoints(params[0]);

		} catch (Exception e) {
			e.printStackTrace();
			// A failure leaves records unchanged and sends 900 to the fragment's handler;
			// onPostExecute still runs, because the exception is caught here.
			fragment.handler.sendEmptyMessage(900);
		}
		return null;
	}

	protected void finishLoad(Void result) {
		super.onPostExecute(result);
		fragment.progressBar.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.refreshList();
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
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			fragment.progressBar.setVisibility(View.GONE);
		} else {
			fragment.progressBar.setVisibility(View.VISIBLE);
		}
		fragment.listView.setVisibility(View.GONE);
	}

	final GoldFragment fragment;
}
