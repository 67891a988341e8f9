/*
 * Renders one row for each map in PriceListFragment.priceData, caching the row's seven TextViews
 * in a PriceViewHolder. Colours are laid in order: all white, then red or green by the change
 * sign, then open, high and low each against the previous close, and finally back to white with
 * zeroed change text when the last price is zero. The selected quote's last-price cell is filled,
 * and rows alternate the fragment's stripe colours.
 */
package com.telnetra.appfiance.ygy.chart;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.appfiance.R;

import java.util.Map;

class PriceAdapter extends BaseAdapter {
	final PriceListFragment fragment;

	PriceAdapter(PriceListFragment priceListFragment) {
		super();
		fragment = priceListFragment;
	}

	@Override
	public int getCount() {
		// A null list, as before the first load finishes, gives an empty list instead of an
		// exception.
		return fragment.priceData != null ? fragment.priceData.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		PriceViewHolder holder;
		// Inflating only when no recycled view is offered, and keeping the holder as its tag,
		// avoids seven lookups per row while scrolling.
		if (view == null) {
			holder = new PriceViewHolder(fragment);
			view = fragment.inflater.inflate(R.layout.priceitemgg, null);
			holder.lastText = (TextView) view.findViewById(R.id.last);
			holder.lowText = (TextView) view.findViewById(R.id.low);
			holder.closeText = (TextView) view.findViewById(R.id.close);
			holder.upDownText = (TextView) view.findViewById(R.id.updown);
			holder.upDownRateText = (TextView) view.findViewById(R.id.updownrate);
			holder.highText = (TextView) view.findViewById(R.id.high);
			holder.openText = (TextView) view.findViewById(R.id.open);

			view.setTag(holder);
		} else {
			holder = (PriceViewHolder) view.getTag();
		}

		final TextView lastTextView = holder.lastText;
		// Colours start at white because a recycled view still carries the previous row's colours.
		holder.lastText.setTextColor(Color.WHITE);
		if (!fragment.rowHighlighted)
			lastTextView.setBackgroundColor(Color.TRANSPARENT);

		holder.lowText.setTextColor(Color.WHITE);
		holder.closeText.setTextColor(Color.WHITE);
		holder.upDownText.setTextColor(Color.WHITE);
		holder.upDownRateText.setTextColor(Color.WHITE);
		holder.highText.setTextColor(Color.WHITE);
		holder.openText.setTextColor(Color.WHITE);

		String updown = (String) ((Map) fragment.priceData.get(i)).get("UpDown");
		String code = (String) ((Map) fragment.priceData.get(i)).get("Code");
		// A zero change keeps the row white, a negative one turns it green, and a positive one
		// turns it red; e.g. "-1.25" gives green.
		if (fragment.quoteParser.parseFloatSafe(updown) != 0) {
			if (fragment.quoteParser.parseFloatSafe(updown) < 0) {
				holder.lowText.setTextColor(fragment.greenColor);
				holder.upDownText.setTextColor(fragment.greenColor);
				holder.upDownRateText.setTextColor(fragment.greenColor);
				holder.highText.setTextColor(fragment.greenColor);
				holder.openText.setTextColor(fragment.greenColor);
				// The selected quote's last-price cell is filled with the trend colour and has
				// white text; other rows keep a transparent cell with coloured text.
				if (fragment.selectedQuote != null
						&& code.equals(fragment.selectedQuote.getCode())) {
					lastTextView.setBackgroundColor(fragment.greenColor);
					lastTextView.setTextColor(Color.WHITE);
				} else {
					lastTextView.setBackgroundColor(Color.TRANSPARENT);
					lastTextView.setTextColor(fragment.greenColor);
				}
			} else {
				holder.lastText.setTextColor(Color.RED);
				holder.lowText.setTextColor(Color.RED);
				holder.upDownText.setTextColor(Color.RED);
				holder.upDownRateText.setTextColor(Color.RED);
				holder.highText.setTextColor(Color.RED);
				holder.openText.setTextColor(Color.RED);
				if (fragment.selectedQuote != null
						&& code.equals(fragment.selectedQuote.getCode())) {
					lastTextView.setBackgroundColor(Color.RED);
					lastTextView.setTextColor(Color.WHITE);
				} else {
					lastTextView.setBackgroundColor(Color.TRANSPARENT);
					lastTextView.setTextColor(Color.RED);
				}
			}
		}

		float lastClose = fragment.quoteParser
				.parseFloatSafe((String) ((Map) fragment.priceData.get(i))
						.get("LastClose"));

		float open = fragment.quoteParser.parseFloatSafe((String) ((Map) fragment.priceData
				.get(i)).get("Open"));
		// Open, high and low are judged against the previous close, apart from the change sign;
		// zero or not above the close gives green. Example: close 300.0, high 301.5 red, low 299.0
		// green.
		if (open != 0 && (open - lastClose) > 0)
			holder.openText.setTextColor(Color.RED);
		else
			holder.openText.setTextColor(fragment.greenColor);
		float high = fragment.quoteParser.parseFloatSafe((String) ((Map) fragment.priceData
				.get(i)).get("High"));
		if (high != 0 && (high - lastClose) > 0)
			holder.highText.setTextColor(Color.RED);
		else
			holder.highText.setTextColor(fragment.greenColor);

		float low = fragment.quoteParser.parseFloatSafe((String) ((Map) fragment.priceData
				.get(i)).get("Low"));
		if (low != 0 && (low - lastClose) > 0)
			holder.lowText.setTextColor(Color.RED);
		else
			holder.lowText.setTextColor(fragment.greenColor);
		String last = (String) ((Map) fragment.priceData.get(i)).get("Last");
		holder.lastText.setText(last);
		holder.openText.setText(((String) ((Map) fragment.priceData.get(i)).get("Open")));
		holder.highText.setText(((String) ((Map) fragment.priceData.get(i)).get("High")));
		holder.lowText.setText(((String) ((Map) fragment.priceData.get(i)).get("Low")));
		holder.closeText.setText(((String) ((Map) fragment.priceData.get(i)).get("LastClose")));
		// The rate is stored without a sign, so the percent sign is added here.
		holder.upDownText.setText((String) ((Map) fragment.priceData.get(i)).get("UpDown"));
		holder.upDownRateText.setText((String) ((Map) fragment.priceData.get(i)).get("UpDownRate")
				+ "%");

		// A zero last price puts every field back to white and shows the change as zero.
		if (fragment.quoteParser.parseFloatSafe(last) == 0) {
			holder.lastText.setTextColor(Color.WHITE);
			holder.upDownText.setTextColor(Color.WHITE);
			holder.upDownRateText.setTextColor(Color.WHITE);
			holder.lowText.setTextColor(Color.WHITE);
			holder.closeText.setTextColor(Color.WHITE);
			holder.highText.setTextColor(Color.WHITE);
			holder.openText.setTextColor(Color.WHITE);
			holder.upDownText.setText("0.00");
			holder.upDownRateText.setText("0.00%");
		}
		// The row index modulo the array length picks the stripe; with two colours even rows take
		// the first and odd rows the second.
		int stripe = i % fragment.stripeColors.length;
		view.setBackgroundColor(fragment.stripeColors[stripe]);

		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
