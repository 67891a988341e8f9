/*
 * List adapter for the rates of CurrencyConverterView. It reads the activity's rates, flags and
 * inflater on every call instead of holding its own copy. Each row shows a flag, the currency
 * name, the foreign amount and the yuan amount.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.RmbPrice;

class RateListAdapter extends BaseAdapter {

	final CurrencyConverterView activity;

	RateListAdapter(CurrencyConverterView activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null rates list counts as empty, so the list can be attached before data arrives.
		return activity.rates != null ? activity.rates.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.rates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates a row only when no recycled one is passed in; a reused row has its texts
		// overwritten below.
		if (view == null) {
			view = activity.inflater.inflate(R.layout.rmbprice_item, null);
		}
		RmbPrice price = (RmbPrice) activity.rates.get(position);
		// Flags are matched by position; rows beyond flags.length skip the image call, so the
		// index never runs past the array.
		if (position < activity.flags.length)
			((ImageView) view.findViewById(R.id.img)).setImageResource(activity.flags[position]);
		((TextView) view.findViewById(R.id.name)).setText(price.getName());
		((TextView) view.findViewById(R.id.exchange1_num)).setText(price.getMoney());
		((TextView) view.findViewById(R.id.exchange2_num)).setText(price.getRmb());
		return view;
	}

}
