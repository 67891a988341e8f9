/*
 * Caches one price row's seven TextViews; stored as the row view's tag so PriceAdapter skips
 * repeated lookups when it recycles rows.
 */
package com.telnetra.appfiance.ygy.chart;

import android.widget.TextView;

class PriceViewHolder {
	final PriceListFragment fragment;
	public TextView lastText;
	public TextView lowText;
	public TextView closeText;
	public TextView upDownText;
	public TextView upDownRateText;
	public TextView highText;
	public TextView openText;

	PriceViewHolder(PriceListFragment priceListFragment) {
		super();
		fragment = priceListFragment;
	}
}
