package com.telnetra.appfiance.ygy.activitys;

import android.widget.TabHost;

class TabChangeListener2 implements TabHost.OnTabChangeListener {

	final MainActivity activity;

	TabChangeListener2(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.topBarView = activity.getTabHost().getCurrentView();
		if (activity.topBarView != null)
			activity.topBarView.setAnimation(activity.fadeInAnimation());
		if (activity.bottomBarView != null)
			activity.bottomBarView.setAnimation(activity.fadeOutAnimation());
		activity.bottomBarView = activity.topBarView;
	}

}
