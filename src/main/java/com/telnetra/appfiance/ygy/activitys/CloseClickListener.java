/*
 * Click listener that finishes the given HuoDongZQ, whichever view was clicked.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final HuoDongZQ activity;

	CloseClickListener(HuoDongZQ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
