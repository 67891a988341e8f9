/*
 * Keeps Tab_Calendar_Activity.atTop true only while the first list item is the topmost visible
 * one; CalendarHandler reads it to decide on a reload. Scroll-state changes are ignored.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.widget.AbsListView;

class CalendarScrollListener implements AbsListView.OnScrollListener {
	
	final Tab_Calendar_Activity activity;
	
	CalendarScrollListener(Tab_Calendar_Activity activity) {
		this.activity = activity;
	}
	
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		if (firstVisibleItem == 0) {
			activity.atTop = true;
		} else {
			activity.atTop = false;
		}
		
	}
	
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
  }
	
}
