/*
 * Supplies a pager with two GoldFragment pages, each created new in getItem and given its page
 * index in its arguments.
 */
package com.telnetra.appfiance.ygy.pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnetra.appfiance.ygy.chart.GoldFragment;

/**
 * ETF的两页：黄金、白银
 */
public class GoldPagerAdapter extends FragmentPagerAdapter {

	public GoldPagerAdapter(FragmentManager manager) {
		super(manager);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new GoldFragment();
		Bundle args = new Bundle();
		// The index under "position" is the only thing that tells the two pages apart.
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		// Fixed at two, so the pager asks getItem only for positions 0 and 1.
		return 2;
	}
}
