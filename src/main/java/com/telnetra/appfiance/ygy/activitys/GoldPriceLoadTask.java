/*
 * Loads gold shop data for GoldPriceSelectView. The fetch runs on a worker thread and writes
 * brands or products, or null on failure, into the activity. onPostExecute then calls the matching
 * show method on the UI thread.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

/**
 * 参数：地址；有第二个参数（品牌 id）时取产品价格，否则取品牌
 */
class GoldPriceLoadTask extends AsyncTask<String, Void, Boolean> {

	final GoldPriceSelectView activity;

	GoldPriceLoadTask(GoldPriceSelectView activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		boolean productsWanted = params.length > 1;
		try {
			if (productsWanted)
				activity.products = activity.fetcher.fetchProducts(params[0]);
			else
				activity.brands = activity.fetcher.fetchBrands(params[0]);
		} catch (Exception e) {
			// On failure the field is set to null, and the show method reports that with a toast.
			e.printStackTrace();
			if (productsWanted)
				activity.products = null;
			else
				activity.brands = null;
		}
		// The flag tells onPostExecute which list was loaded, so it has to follow the same branch
		// test as above.
		return productsWanted;
	}

	@Override
	protected void onPostExecute(Boolean productsWanted) {
		if (productsWanted)
			activity.showProducts();
		else
			activity.showBrands();
	}

}
