/*
 * Shows a list of recent quotes for one instrument. The first onCreateView reads code, ex, name
 * and decimal, binds a TickAdapter to the list and starts a TickLoadTask, and loadQuotes fills
 * quotes with a fetch of 40. showQuote puts an incoming quote at the head of quotes, rebuilds rows
 * and notifies the adapter. While resumed, a QuoteSubscriber is bound to this fragment's handler.
 */
package com.telnetra.appfiance.ygy.chart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.rates.callback.UdpCallback;
import com.telnetra.appfiance.ygy.data.NumberFormats;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.network2.QuoteSubscriber;
import com.telnetra.appfiance.ygy.network.LoadingHelper;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickFragment extends Fragment {
	/**
	 * While this is 0, showQuote skips the change and percent step.
	 */
	private float basePrice = 0.0f;

	TickAdapter adapter;
	ProgressDialog progressDialog;
	LoadingHelper loadingHelper;
	private String code;
	private String exchange;
	private String name;
	private String decimal;
	private ListView listView;
	private MarketDataFetcher fetcher = new MarketDataFetcher();
	private PriceData currentQuote;
	private List quotes;

	private View rootView;

	private QuoteSubscriber quoteSubscriber;

	UdpCallback udpCallback;

	LayoutInflater layoutInflater;

	/**
	 * Replaced by a new list of maps with keys fprice, time, fvolume and UpDown on every
	 * showQuote.
	 */
	List rows;

	final Handler handler = new TickHandler(this);

	void sendMessage(int messageId) {
		this.handler.sendEmptyMessage(messageId);
	}

	/**
	 * Synchronized so that loads do not overlap; exchange and code must be non-null and free of
	 * '$' and '\' for replaceFirst.
	 */
	synchronized void loadQuotes(String code) {
		String lastURL = "http://m.fx678.com/SingleNewQuote.aspx?ex=PM_ex&code=PM_code&date=PM_date&count=PM_count";
		lastURL = lastURL.replaceFirst("PM_ex", this.exchange)
				.replaceFirst("PM_code", code)
				.replaceFirst("PM_date", "1333605270")
				.replaceFirst("PM_count", "40");

		this.quotes = this.fetcher.fetchQuoteList(lastURL, this.exchange);
	}

	private void startLoad(String code) {
		TickLoadTask task = new TickLoadTask(this);
		task.execute(new String[] { code, null, null });
	}

	public void showQuote(PriceData quote) {
		loadingHelper.dismissDialog(this.progressDialog);
		this.currentQuote = quote;
		// A decimal of "0" to "4" picks that many fraction digits, e.g. "2" gives
		// twoDecimalFormat; null or any other value keeps the four-digit default.
		DecimalFormat numberFormat = NumberFormats.fourDecimalFormat;
		if (this.decimal != null) {
			if ("0".equals(this.decimal)) {
				numberFormat = NumberFormats.noDecimalFormat;
			} else if ("1".equals(this.decimal)) {
				numberFormat = NumberFormats.oneDecimalFormat;
			} else if ("2".equals(this.decimal)) {
				numberFormat = NumberFormats.twoDecimalFormat;
			} else if ("3".equals(this.decimal)) {
				numberFormat = NumberFormats.threeDecimalFormat;
			} else if ("4".equals(this.decimal)) {
				numberFormat = NumberFormats.fourDecimalFormat;
			}
		}
		// Until quotes is loaded, the quote is only kept in currentQuote and nothing is redrawn.
		if (this.quotes != null) {

			// 计算涨跌额和涨跌幅
			if (basePrice != 0.0f) {
				// Example: basePrice 10 and last 10.5 give updown 0.5 and percent 5.0, stored as
				// close "0.5", updown "5.0" and lastClose "10.0".
				float updown = fetcher.parseFloatSafe(currentQuote.getLast())
						- basePrice;
				float percent = (updown / basePrice) * 100.0f;
				currentQuote.setClose(String.valueOf(updown));
				currentQuote.setUpdown(String.valueOf(percent));
				// 基准价
				currentQuote.setLastClose(String.valueOf(basePrice));
			}

			// 最新行情时间与首条不相等，则添加在前
			if (this.quotes != null && this.currentQuote != null
					&& this.quotes.size() > 0 && !((PriceData) this.quotes.get(0))
					.getQuoteTime().equals(this.currentQuote.getQuoteTime())) {

				// 原有数据右移一格
				this.quotes.add((PriceData) this.quotes.get(this.quotes.size() - 1));
				// A quote whose time differs from the head is inserted at index 0 and the list
				// grows by one: [A,B,C] becomes [A,B,C,C], then [A,A,B,C], then [Q,A,B,C]. A quote
				// with the head's time leaves quotes as it is, but rows are still rebuilt.
				for (int i = this.quotes.size() - 1; i > 0; i--) {
					this.quotes.set(i, (PriceData) this.quotes.get(i - 1));
				}
				this.quotes.set(0, this.currentQuote);
			}
			this.rows = new ArrayList();
			for (int j = 0; j < this.quotes.size(); j++) {
				Map rowMap = new HashMap();
				PriceData nowInfo = (PriceData) this.quotes.get(j);
				rowMap.put("fprice",
						numberFormat.format(fetcher.parseFloatSafe(nowInfo.getLast())));
				rowMap.put("time", fetcher.formatTimeOfDay(nowInfo.getQuoteTime()));
				rowMap.put("fvolume", nowInfo.getTurnover());
				// UpDown is stored as a float, while the other values are strings.
				rowMap.put("UpDown", fetcher.parseFloatSafe(nowInfo.getUpdown()));
				this.rows.add(rowMap);
			}

			// 重画
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		loadingHelper = new LoadingHelper();
		this.progressDialog = new ProgressDialog(this.getActivity());

		// The arguments are read and the data loaded only once per instance.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.f_line_tick, container,
					false);

			this.code = getArguments().getString("code");
			this.exchange = getArguments().getString("ex");
			this.name = getArguments().getString("name");
			this.decimal = getArguments().getString("decimal");

			this.layoutInflater = ((LayoutInflater) this.getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			this.listView = ((ListView) this.rootView.findViewById(R.id.fenbiListView));
			this.adapter = new TickAdapter(this);

			// 执行数据绑定-设置Adapter
			this.listView.setAdapter(this.adapter);
			startLoad(this.code);
		}

		// A cached view still attached to an earlier container is detached first, because a view
		// can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return this.rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host must implement UdpCallback, or attaching fails with a ClassCastException.
		try {
			this.udpCallback = ((UdpCallback) activity);
			return;
		}

		catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnUDPListener");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Builds a new subscriber on every resume, bound to code and this handler; the socket is
		// opened before the subscriber resumes.
		quoteSubscriber = new QuoteSubscriber(code, udpCallback, fetcher,
				handler);
		NetworkUtil.openSocket();
		quoteSubscriber.resume();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the subscriber created by the matching onResume.
		quoteSubscriber.stop();
	}
}
