/*
 * Binds gold ETF rows to a list for GoldFragment. The row count and getItem come from the
 * fragment's records, while the four shown strings (time, val, preval, amplitude) are read from
 * maps in the list given to the constructor, so both lists must line up by position.
 */
package com.telnetra.appfiance.ygy.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.activitys.ETFView;

import java.util.List;
import java.util.Map;

class EtfAdapter extends BaseAdapter {

	/**
	 * The context must be an ETFView or the cast throws ClassCastException; it is only used as the
	 * source of the layout inflater.
	 */
	public EtfAdapter(GoldFragment goldfragment, Context context,
			List itemsToShow) {
		super();
		fragment = goldfragment;
		etfView = (ETFView) context;
		data = itemsToShow;
	}

	public int getCount() {
		return fragment.records != null ? fragment.records.size() : 0;
	}

	public Object getItem(int position) {
		return fragment.records.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A negative position or an empty records list returns a null row view instead of an
		// inflated one.
		if (position >= 0 && fragment.records.size() > 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(etfView).inflate(
						R.layout.etf_item, null);
			}
			TextView tvTime = (TextView) convertView.findViewById(R.id.time);
			TextView tvNew = (TextView) convertView.findViewById(R.id.val);
			TextView tvZuo = (TextView) convertView.findViewById(R.id.preval);
			TextView tvZhen = (TextView) convertView
					.findViewById(R.id.amplitude);
			Map map = (Map) data.get(position);
			tvTime.setText((String) map.get("time"));
			tvNew.setText((String) map.get("val"));
			tvZuo.setText((String) map.get("preval"));
			tvZhen.setText((String) map.get("amplitude"));
		} else {
			convertView = null;
		}
		return convertView;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	private List data;
	private ETFView etfView;
	final GoldFragment fragment;
}
