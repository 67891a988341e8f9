/*
 * Runs TimeChartFragment.fetchTimeData for ps[0] off the UI thread, with a progress dialog around
 * it, and on success posts 902 so the chart is drawn.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.AsyncTask;

class TimeChartLoadTask extends AsyncTask<String, Void, Void> {
	final TimeChartFragment fragment;

	TimeChartLoadTask(TimeChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(String... ps) {
		try {
			fragment.fetchTimeData(ps[0]);
		} catch (Exception e) {
			fragment.loadingHelper.dismissDialog(fragment.progressDialog);
			e.printStackTrace();
			fragment.postMessage(900);// 加载错误
			// Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so 902 is not
			// posted after a failure.
			cancel(false);// 不再通知显示行情
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fragment.loadingHelper.dismissDialog(fragment.progressDialog);
		fragment.postMessage(902);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.loadingHelper.showDialog(fragment.progressDialog, "取得数据...");// 尚未进行加载，显示加载对话框
	}
}
