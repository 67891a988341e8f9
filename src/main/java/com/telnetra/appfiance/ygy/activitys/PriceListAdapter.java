/*
 * Binds OptionalView.priceList, a list of string maps keyed by field name, to quote rows. Each
 * bind first resets every text colour to white, then colours the row green or red by the sign of
 * UpDown. It then recolours open, high and low against the previous close, and finally whitens a
 * row whose last price is zero. Row backgrounds cycle through OptionalView.rowColors by position.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.appfiance.R;

import java.util.Map;

/**
 * 行情列表
 */
class PriceListAdapter extends BaseAdapter {

	final OptionalView optionalView;

	PriceListAdapter(OptionalView optionalView) {
		this.optionalView = optionalView;
	}

	@Override
	public int getCount() {
		// A null priceList counts as empty.
		if (optionalView.priceList !=null)
			return optionalView.priceList.size();
		else
			return 0;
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
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PriceItemHolder holder;
		// Only a new row is inflated and has its views looked up; recycled rows take the holder
		// from their tag.
		if (view == null) {
			holder = new PriceItemHolder(optionalView);
			view = optionalView.inflater.inflate(R.layout.priceitemgg, null);
			holder.lastView = (TextView)view.findViewById(R.id.last);
			holder.lowView = (TextView)view.findViewById(R.id.low);
			holder.closeView = (TextView)view.findViewById(R.id.close);
			holder.upDownView = (TextView)view.findViewById(R.id.updown);
			holder.upDownRateView = (TextView)view.findViewById(R.id.updownrate);
			holder.highView = (TextView)view.findViewById(R.id.high);
			holder.openView = (TextView)view.findViewById(R.id.open);
			
			view.setTag(holder);
		} else {
			holder = (PriceItemHolder)view.getTag();
		}
		
		// White is restored first because a recycled row may still carry the colours of the quote
		// it showed before.
		holder.lastView.setTextColor(Color.WHITE);
		holder.lastView.setBackgroundColor(Color.TRANSPARENT);
		holder.lowView.setTextColor(Color.WHITE);
		holder.closeView.setTextColor(Color.WHITE);
		holder.upDownView.setTextColor(Color.WHITE);
		holder.upDownRateView.setTextColor(Color.WHITE);
		holder.highView.setTextColor(Color.WHITE);
		holder.openView.setTextColor(Color.WHITE);
		
		//涨跌
		String upDown = (String) ((Map) optionalView.priceList.get(position)).get("UpDown");	//涨跌
		String code = (String) ((Map) optionalView.priceList.get(position)).get("Code");	//合约代码
		// A zero UpDown leaves the row white, a negative one turns it green and a positive one
		// red; the close view is never recoloured here.
		if (optionalView.fetcher.parseFloatSafe(upDown) != 0) {
			if (optionalView.fetcher.parseFloatSafe(upDown) < 0) {
				holder.lastView.setTextColor(0xff00ff00);
				holder.lowView.setTextColor(0xff00ff00);
				holder.upDownView.setTextColor(0xff00ff00);
				holder.upDownRateView.setTextColor(0xff00ff00);
				holder.highView.setTextColor(0xff00ff00);
				holder.openView.setTextColor(0xff00ff00);
			} else {
				holder.lastView.setTextColor(0xffff0000);
				holder.lowView.setTextColor(0xffff0000);
				holder.upDownView.setTextColor(0xffff0000);
				holder.upDownRateView.setTextColor(0xffff0000);
				holder.highView.setTextColor(0xffff0000);
				holder.openView.setTextColor(0xffff0000);
			}
		}

		
		// lastClose is the reference for open, high and low. Each of these is red only when
		// non-zero and strictly above lastClose, and green otherwise, overriding the UpDown
		// colour; e.g. with lastClose 10.5 an open of 10.6 is red and an open of 10.5 is green.
		float lastClose = optionalView.fetcher.parseFloatSafe((String)((Map) optionalView.priceList.get(position)).get("LastClose"));	//昨天收盘

		//开盘
		if (optionalView.fetcher.parseFloatSafe((String)((Map) optionalView.priceList.get(position)).get("Open")) != 0 && optionalView.fetcher.parseFloatSafe((String)((Map) optionalView.priceList.get(position)).get("Open")) - lastClose > 0) {
			holder.openView.setTextColor(0xffff0000);
		} else {
			holder.openView.setTextColor(0xff00ff00);
		}
		
		// 最高
		if (optionalView.fetcher.parseFloatSafe((String)((Map) optionalView.priceList.get(position)).get("High")) != 0 && optionalView.fetcher.parseFloatSafe((String)((Map) optionalView.priceList.get(position)).get("High")) - lastClose > 0) {
			holder.highView.setTextColor(0xffff0000);
		} else {
			holder.highView.setTextColor(0xff00ff00);
		}
		
		// 最低
		if (optionalView.fetcher.parseFloatSafe((String)((Map) optionalView.priceList.get(position)).get("Low")) != 0 && optionalView.fetcher.parseFloatSafe((String)((Map) optionalView.priceList.get(position)).get("Low")) - lastClose > 0) {
			holder.lowView.setTextColor(0xffff0000);
		} else {
			holder.lowView.setTextColor(0xff00ff00);
		}
		
		// 最新
		holder.lastView.setText((String)((Map) optionalView.priceList.get(position)).get("Last"));
		
		holder.lowView.setText((String)((Map) optionalView.priceList.get(position)).get("Low"));
		holder.closeView.setText((String)((Map) optionalView.priceList.get(position)).get("LastClose"));
		holder.upDownView.setText((String)((Map) optionalView.priceList.get(position)).get("UpDown"));
		
		// The rate is shown with a percent sign appended, e.g. "1.25" becomes "1.25%".
		holder.upDownRateView.setText((String)((Map) optionalView.priceList.get(position)).get("UpDownRate") + "%");
		
		holder.highView.setText((String)((Map) optionalView.priceList.get(position)).get("High"));
		holder.openView.setText((String)((Map) optionalView.priceList.get(position)).get("Open"));
		
		String turnOver = (String)((Map) optionalView.priceList.get(position)).get("TurnOver"); // 成交额
		float fTurnOver = optionalView.fetcher.parseFloatSafe(turnOver);
		fTurnOver = fTurnOver / 10000;
		fTurnOver = (float)Math.round(fTurnOver * 100) / 100;
		
		// A zero last price takes precedence over every colour above: all seven views, close
		// included, turn white, and the up-down texts are replaced with zero.
		String last = (String)((Map) optionalView.priceList.get(position)).get("Last");
		
		//当前合约没有交易，就显示为零
		if (optionalView.fetcher.parseFloatSafe(last) == 0) {
			holder.lastView.setTextColor(0xffffffff);
			holder.upDownView.setTextColor(0xffffffff);
			holder.upDownRateView.setTextColor(0xffffffff);
			holder.lowView.setTextColor(0xffffffff);
			holder.closeView.setTextColor(0xffffffff);
			holder.highView.setTextColor(0xffffffff);
			holder.openView.setTextColor(0xffffffff);
			
			holder.upDownView.setText("0.00");
			holder.upDownRateView.setText("0.00%");
		}
		
		//行情列表背景色模式2
		int colorPos = position % optionalView.rowColors.length;
		// rowColors must be non-empty or the modulo above throws; with two colours even positions
		// take index 0 and odd ones index 1, e.g. position 5 gives 1.
		view.setBackgroundColor(optionalView.rowColors[colorPos]);

		return view;
	}
	
}
