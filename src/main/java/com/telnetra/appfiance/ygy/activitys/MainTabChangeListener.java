/*
 * On each tab change, fades in the new tab's view and fades out the one shown before, then
 * remembers the new view as the previous one for the next change.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {

	final MainActivity activity;

	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.currentView = activity.getTabHost().getCurrentView();
		if (activity.currentView != null)
			activity.currentView.setAnimation(activity.fadeInAnimation());
		if (activity.previousView != null)
			activity.previousView.setAnimation(activity.fadeOutAnimation());
		activity.previousView = activity.currentView;
	}

}
