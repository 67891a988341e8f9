/*
 * Opens or closes the news sliding panel according to panelOpen, then flips the flag so it keeps
 * matching the panel, which NewsHandler can also close.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class NewsToggleClickListener implements View.OnClickListener {
	
	final Tab_News_Activity activity;

	NewsToggleClickListener(Tab_News_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View group) {
		
		if (activity.panelOpen) {
			activity.slidingPanel.close(activity.panelView);
		} else {
			activity.slidingPanel.open(activity.panelView);
		}
		activity.panelOpen = !activity.panelOpen;
	}
	
}
