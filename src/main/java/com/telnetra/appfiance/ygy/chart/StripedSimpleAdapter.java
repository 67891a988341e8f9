/*
 * Name-column SimpleAdapter that paints each row with the fragment's stripe colours by position,
 * so its stripes match the price column row for row. With two colours, position 3 takes index 1.
 */
package com.telnetra.appfiance.ygy.chart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;

class StripedSimpleAdapter extends SimpleAdapter {
	final PriceListFragment fragment;

	public StripedSimpleAdapter(PriceListFragment priceListFragment,
			Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		fragment = priceListFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		int colorPos = position % fragment.stripeColors.length;
		view.setBackgroundColor(fragment.stripeColors[colorPos]);
		return view;
	}
}
