/*
 * Supplies a pager with two HistoryFragment pages, each created new in getItem and given its page
 * index in its arguments.
 */
package com.telnetra.appfiance.ygy.pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnetra.appfiance.ygy.chart.HistoryFragment;

/**
 * 首页的两页
 */
public class HistoryPagerAdapter extends FragmentPagerAdapter {

	public HistoryPagerAdapter(FragmentManager manager) {
		super(manager);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new HistoryFragment();
		Bundle args = new Bundle();
		// Both pages share one fragment class, so this "position" value is what makes them differ.
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		// Fixed at two, so getItem only ever receives position 0 or 1.
		return 2;
	}
}
