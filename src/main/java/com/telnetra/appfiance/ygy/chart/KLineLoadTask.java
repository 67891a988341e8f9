/*
 * Runs KLineFragment.loadData in the background between a "取得数据..." progress dialog and message
 * 902, which makes the handler redraw the chart.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.AsyncTask;

class KLineLoadTask extends AsyncTask<String, Void, Void> {
	KLineLoadTask(KLineFragment klinefragment) {
		fragment = klinefragment;
	}

	protected Void loadData(String... params) {
		try {
			this.fragment.loadData(params[0]);
		} catch (Exception e) {
			// On failure the dialog is dismissed and 900 is sent, but onPostExecute still runs and
			// also sends 902, so the chart redraws with whatever candles holds.
			fragment.loadingHelper.dismissDialog(this.fragment.progressDialog);
			e.printStackTrace();
			this.fragment.sendMessage(900);
		}
		return null;
	}

	protected void finishLoad(Void result) {
		super.onPostExecute(result);
		this.fragment.loadingHelper.dismissDialog(this.fragment.progressDialog);
		this.fragment.sendMessage(902);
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
		this.fragment.loadingHelper.showDialog(this.fragment.progressDialog,
				"取得数据...");
	}

	final KLineFragment fragment;
}
