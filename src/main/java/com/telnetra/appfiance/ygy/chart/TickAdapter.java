/*
 * Binds a tick fragment's rows, a list of maps, to list items showing time, price and volume, and
 * colours the price by the sign of its change. The fragment's rows and layoutInflater must be
 * ready before the list asks for views.
 */
package com.telnetra.appfiance.ygy.chart;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.chart.view.ViewTagCache;

import java.util.Map;

class TickAdapter extends BaseAdapter {
	final TickFragment fragment;

	TickAdapter(TickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows before data arrives.
		return fragment.rows != null ? fragment.rows.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = fragment.layoutInflater.inflate(R.layout.fenbiitem, null);
		}

		TextView time = (TextView) ViewTagCache.findCachedView(convertView, R.id.fenbi_time);
		TextView price = (TextView) ViewTagCache.findCachedView(convertView, R.id.fenbi_price);
		TextView volume = (TextView) ViewTagCache.findCachedView(convertView, R.id.fenbi_volume);
		
		// Recycled rows keep their last colour, so white is reset first: an UpDown of 0 stays
		// white, -0.5 turns green and 0.3 turns red.
		price.setTextColor(Color.WHITE);
		float upDown = (Float) ((Map) fragment.rows.get(position)).get("UpDown");
		if (upDown != 0) {
			if (upDown < 0) {
				price.setTextColor(Color.GREEN);
			} else {
				price.setTextColor(Color.RED);
			}
		}

		time.setText((String) ((Map) fragment.rows.get(position)).get("time"));
		price.setText((String) ((Map) fragment.rows.get(position)).get("fprice"));
		volume.setText((String) ((Map) fragment.rows.get(position)).get("fvolume"));
		return  convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
