/*
 * Shows an intraday time chart for one instrument. The first onCreateView reads code, exchange,
 * name and decimal places from the arguments, builds the chart view and starts TimeChartLoadTask,
 * which calls fetchTimeData in the background to get the chart points and a quote with its
 * previous close. The task then posts 902, and TimeChartHandler calls updateQuote on the UI thread
 * to draw; the subscriber started in onResume gets the same handler. The host activity must
 * implement UdpCallback.
 */
package com.telnetra.appfiance.ygy.chart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.rates.callback.UdpCallback;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.data.StockDetail;
import com.telnetra.appfiance.ygy.network.LoadingHelper;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.NetworkUtil;
import com.telnetra.appfiance.ygy.network2.QuoteSubscriber;
import com.telnetra.appfiance.chart.view.TrendChartView;

import java.util.List;

/**
 * 当日分时图Fragment.
 * 
 */
public class TimeChartFragment extends Fragment {

	private LinearLayout timeViewLayout;
	private TrendChartView timeView;
	private StockDetail chartInfo;
	private String code;
	private String exchange;
	private String stockName;
	private String decimalPlaces;
	private MarketDataFetcher quoteFetcher;
	private SharedPreferences prefs;
	/**
	 * Previous close from the loaded quote; it stays 0 until fetchTimeData succeeds, and
	 * updateQuote skips the change figures while it is 0.
	 */
	private float lastClose = 0;
	private View rootView;
	private List listData;
	private QuoteSubscriber pushSubscriber;
	UdpCallback listener;

	PriceData quote;
	LoadingHelper loadingHelper;
	ProgressDialog progressDialog;
	final Handler handler = new TimeChartHandler(this);

	void postMessage(int what) {
		handler.sendEmptyMessage(what);
	}

	/**
	 * Runs on the load task's background thread; any exception here propagates to
	 * TimeChartLoadTask, which reports the failure with message 900.
	 */
	synchronized void fetchTimeData(String code) {
		String listUrl = "http://m.fx678.com/TickChart.aspx?ex=PM_ex&code=PM_code"
				.replaceFirst("PM_ex", exchange).replaceFirst("PM_code", code);
		listData = quoteFetcher.fetchCandles(listUrl);
		Log.i("temp", "listDataURL->" + listUrl + ",listData.size->"
				+ listData.size());

		String quoteUrl = "http://m.fx678.com/SingleNewQuote.aspx?ex=PM_ex&code=PM_code&date=PM_date&count=PM_count"
				.replaceFirst("PM_ex", exchange)
				.replaceFirst("PM_code", code)
				.replaceFirst("PM_date", "1333605270")
				.replaceFirst("PM_count", "3");
		quote = quoteFetcher.fetchQuote(quoteUrl, exchange);
		lastClose = quoteFetcher.parseFloatSafe(quote.getLastClose());
		timeView.setLastClose(lastClose);
	}

	private void startLoad(String code) {
		new TimeChartLoadTask(this).execute(new String[] { code, null, null });
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		quoteFetcher = new MarketDataFetcher();

		// 获得layout对象
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.f_line_time, container, false);

			// 获得stockinfo
			Bundle stockInfo = getArguments();
			code = stockInfo.getString("code");
			exchange = stockInfo.getString("ex");
			stockName = stockInfo.getString("name");
			decimalPlaces = stockInfo.getString("decimal");

			prefs = getActivity().getSharedPreferences("optionaldata",
					Context.MODE_PRIVATE);

			// 获得图表view对象
			timeViewLayout = (LinearLayout) rootView
					.findViewById(R.id.timeviewlayout);

			// 获得证券当日交易数据的相关参数,初始化状态值
			chartInfo = new StockDetail();
			loadingHelper = new LoadingHelper();
			// 根据传入的参数，初始化图表类
			timeView = new TrendChartView(getActivity(), exchange, decimalPlaces);
			timeViewLayout.addView(timeView);
			timeView.setCode(code);
			progressDialog = new ProgressDialog(getActivity());
			startLoad(code);
		}

		// rootView被复用时，先从原父容器中移除
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A View can have only one parent, so handing back a rootView still attached to its old
		// container would make the new container throw IllegalStateException.
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 获得接口实例
		try {
			listener = (UdpCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnUDPListener");
		}
	}

	/**
	 * Called on the UI thread by TimeChartHandler with either the loaded quote or one from
	 * msg.obj. Change and percent change come from the previous close: lastClose 10 and last 10.5
	 * give close 0.5 and updown 5.0.
	 */
	public void updateQuote(PriceData priceData) {
		quote = priceData;
		if (lastClose != 0) {
			float last = quoteFetcher.parseFloatSafe(quote.getLast());
			float close = last - lastClose;
			float updown = (close / lastClose) * 100f;
			quote.setClose(String.valueOf(close));
			quote.setUpdown(String.valueOf(updown));
			quote.setLastClose(String.valueOf(lastClose));
		}

		// Nothing is drawn until the tick list holds at least one point; the quote is then
		// appended as the newest chart item.
		if (listData != null && listData.size() > 0) {
			timeView.setInitFlag(true);
			timeView.setItems(listData);
			// 完成，当日分时图的日期
			chartInfo = new StockDetail();
			chartInfo.setSell(quote.getVolume());
			chartInfo.setClose(quote.getLast());
			chartInfo.setOpen(quoteFetcher.formatDateTimeSeconds(quote
					.getQuoteTime()));
			chartInfo.setName(quote.getQuoteTime());
			chartInfo.setLow(quote.getHigh());
			chartInfo.setVolume(quote.getLow());
			chartInfo.setHigh(quote.getOpen());
			chartInfo.setBuy(quote.getTurnover());

			timeView.appendItem(chartInfo);
		}
	}

	// 更新报价数据
	@Override
	public void onResume() {
		super.onResume();
		// A new subscriber is made on each resume and stopped in onPause, which the lifecycle
		// calls only after onResume, so pushSubscriber is set by then.
		pushSubscriber = new QuoteSubscriber(code, listener, quoteFetcher,
				handler);
		NetworkUtil.openSocket();
		pushSubscriber.resume();
	}

	// 停止报价推送
	@Override
	public void onPause() {
		super.onPause();
		pushSubscriber.stop();
	}

}
