/*
 * Click listener that finishes the given ETFView, whichever view was clicked.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class EtfBackClickListener implements View.OnClickListener {

	final ETFView activity;

	EtfBackClickListener(ETFView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
