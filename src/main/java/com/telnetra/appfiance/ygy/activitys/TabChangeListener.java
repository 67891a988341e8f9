/*
 * On each tab change, sets the in-animation on the newly shown tab view and the out-animation on
 * the one shown before, then remembers the new view for the next change.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

	final PriceFA activity;

	TabChangeListener(PriceFA activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.currentView = activity.tabHost.getCurrentView();
		activity.currentView.setAnimation(activity.inAnimation());
		// The first change has no previous view, so only the in-animation is set.
		if (activity.previousView != null)
			activity.previousView.setAnimation(activity.outAnimation());
		activity.previousView = activity.currentView;
	}

}
