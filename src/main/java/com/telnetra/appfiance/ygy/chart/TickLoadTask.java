/*
 * Loads a tick fragment's quotes off the UI thread for the code in ps[0], with a progress dialog
 * shown before the load and dismissed after it.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.AsyncTask;

class TickLoadTask extends AsyncTask<String, Void, Void> {
	final TickFragment fragment;

	TickLoadTask(TickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(String... ps) {
		try {
			fragment.loadQuotes(ps[0]);
		} catch (Exception e) {
			// The failure is caught here, so the task still completes normally and onPostExecute
			// dismisses the dialog a second time.
			fragment.loadingHelper.dismissDialog(fragment.progressDialog);
			e.printStackTrace();
			fragment.sendMessage(900);// 加载错误
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fragment.loadingHelper.dismissDialog(fragment.progressDialog);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.loadingHelper.showDialog(fragment.progressDialog, "取得数据");// 尚未进行加载，显示加载对话框
	}
}
