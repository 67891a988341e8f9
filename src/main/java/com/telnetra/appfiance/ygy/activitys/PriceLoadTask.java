/*
 * Loads prices for PriceFA in the background behind a progress dialog, then dismisses the dialog
 * and sends 912 so PriceHandler shows them.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

class PriceLoadTask extends AsyncTask<String, String, Void> {
	
	final PriceFA activity;

	PriceLoadTask(PriceFA activity) {
		this.activity = activity;
	}
	
	protected Void loadPrices(String... params) {
		try {
			// params[0] is the only argument passed on.
			activity.fetchPrices(params[0]);
		} catch (Exception e) {
			activity.progressHelper.dismissDialog(activity.progressDialog);
			e.printStackTrace();
			activity.sendMessage(900);
			// Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so 912 is not
			// sent after a failed load.
			cancel(false);// 加载失败，不再显示行情
		}
		return null;
	}

	protected void showResult(Void result) {

		super.onPostExecute(result);

		activity.progressHelper.dismissDialog(activity.progressDialog);
		activity.sendMessage(912);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressHelper.showDialog(activity.progressDialog, "取得数据...");
	}

	@Override
	protected Void doInBackground(String... params) {
		return loadPrices(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

}
