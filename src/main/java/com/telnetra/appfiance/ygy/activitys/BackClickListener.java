/*
 * Click listener that finishes the given CurrencyConverterView, whichever view was clicked.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final CurrencyConverterView activity;

	BackClickListener(CurrencyConverterView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
