/*
 * Forwards a tap on a price row to the host's OnPriceSelectedListener with that quote's code, name
 * and decimal count, plus the fragment's list and exchange codes.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;
import android.widget.AdapterView;

import com.telnetra.appfiance.ygy.data.PriceData;

class PriceItemClickListener implements AdapterView.OnItemClickListener {
	final PriceListFragment fragment;

	PriceItemClickListener(PriceListFragment priceListFragment) {
		fragment = priceListFragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Taps on positions past the loaded quotes are ignored.
		if (fragment.quotes.size() > position) {
			PriceData pd = (PriceData) fragment.quotes.get(position);
			fragment.priceListener.onPriceSelected(pd.getCode(), pd.getName(),
					fragment.selectedCode, fragment.exCode, pd.getHoldings());
		}
	}
}
