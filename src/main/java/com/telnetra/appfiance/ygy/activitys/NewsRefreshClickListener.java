/*
 * Click handler that asks Tab_News_Activity to refresh its content.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class NewsRefreshClickListener implements View.OnClickListener {
	
	final Tab_News_Activity activity;

	NewsRefreshClickListener(Tab_News_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refresh();
	}

}
