/*
 * Keeps GoldFragment.atTop in step with scrolling: true when the first visible row is index 0,
 * otherwise false; DataLoadHandler reads it before refreshing.
 */
package com.telnetra.appfiance.ygy.chart;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final GoldFragment fragment;

	ListScrollListener(GoldFragment goldFragment) {
		fragment = goldFragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 判断滚动到顶部
		if (firstVisibleItem == 0) {
			fragment.atTop = true;
		} else {
			fragment.atTop = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
