/*
 * Moves the ETFView indicator when a page is selected and ignores scroll and scroll-state events.
 * The new offset returned by translateView is stored back on the activity, where it becomes the
 * starting value for the next move.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.support.v4.view.ViewPager;

import com.telnetra.appfiance.ygy.network.AnimationUtil;

class EtfPageChangeListener implements ViewPager.OnPageChangeListener {

	final ETFView activity;

	EtfPageChangeListener(ETFView activity) {
		this.activity = activity;
	}

	// 指示条移到第 position 页的位置（第一页在 3/8 屏宽处，每页右移 1/8）
	@Override
	public void onPageSelected(int position) {
		// Multiplication comes before the integer division, and subtracting half the width centres
		// the indicator; e.g. width 800, indicator 40, position 1: -20 + 800*4/8 = 380.
		int end = -activity.indicatorWidth / 2 + activity.metrics.widthPixels * (3 + position) / 8;
		activity.indicatorOffset = AnimationUtil.translateView(activity.firstIndicator,
				activity.indicatorOffset, end, 0, 0);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
