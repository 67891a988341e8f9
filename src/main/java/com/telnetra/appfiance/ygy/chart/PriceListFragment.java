/*
 * Shows a quote board of a fixed name column beside a horizontally scrolling price list.
 * onCreateView reads the "selected" list code and "ex" exchange from its arguments and starts
 * LoadQuotesTask, whose 902 message makes updatePriceList build display maps from quotes. onResume
 * opens the shared socket and starts ResumeThread, which connects and starts the receive and
 * heartbeat threads; their 903 messages reach updateQuote through PriceListHandler. onPause clears
 * running, closes the socket and interrupts both threads.
 */
package com.telnetra.appfiance.ygy.chart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.chart.view.SyncHorizontalScrollView;
import com.telnetra.appfiance.ygy.data.NumberFormats;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.network.DensityUtil;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.NetworkUtil;
import com.telnetra.appfiance.ygy.network.StatManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceListFragment extends Fragment {
	String selectedCode;
	String exCode;
	private ListView priceListView;
	private ListView priceNameListView;
	private SyncHorizontalScrollView headScrollView;
	private SyncHorizontalScrollView bodyScrollView;
	/**
	 * loadStatus starts at 0, STATE_OK; findScrollViews switches it to STATE_ERROR when either
	 * scroll view is missing from the layout.
	 */
	private static int STATE_OK=0,STATE_ERROR = 1;
	private int loadStatus;
	private List nameData;
	LinearLayout listLayout;
ProgressBar progressBar;
private StatManager statManager = StatManager.getYaoidTag();		
	/**
	 * The constructor only writes a tag through StatManager; views and data are set up in
	 * onCreateView.
	 */
	public PriceListFragment() {
		StatManager.getWmTag().write("pricelist_fragment");
	}

	int greenColor;
	/**
	 * Both list adapters alternate these stripe colours by row position.
	 */
	int[] stripeColors = new int[] {  -518712043, -519106801 };
	/**
	 * HeartbeatThread clears this after each beat, and PriceAdapter reads it when drawing the
	 * last-price cell.
	 */
	boolean rowHighlighted = false;
	LayoutInflater inflater;
	PriceAdapter priceAdapter;
	/**
	 * Holds the quote last passed to updateQuote; PriceAdapter fills the last-price cell of the
	 * row whose code matches it.
	 */
	PriceData selectedQuote;
	/**
	 * Filled by fetchQuotes on the worker thread; its index order matches priceData, nameData and
	 * the positions the click listeners receive.
	 */
	List quotes;
	/**
	 * One map of formatted strings per quote, keyed "Code", "Open", "Last", "UpDown" and so on,
	 * read by PriceAdapter.
	 */
	List priceData;

	OnPriceSelectedListener priceListener;

	public void updatePriceList() {
		// A 902 message can arrive after the fragment has left its activity; then nothing is
		// rebuilt.
		if (getActivity() == null)
			return;
		listLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		nameData = new ArrayList();
		priceData = new ArrayList();
		for (int i = 0; i < quotes.size(); i++) {
			Map map = new HashMap();
			Map nameMap = new HashMap();
			PriceData quote = (PriceData) quotes.get(i);
			String holdings = quote.getHoldings();
			// The holdings string picks the number of decimals: "2" gives twoDecimalFormat, and
			// null or any value other than "0" to "4" keeps four decimals.
			DecimalFormat decimalFormat = NumberFormats.fourDecimalFormat;
			if (holdings != null) {
				if ("0".equals(holdings)) {
					decimalFormat = NumberFormats.noDecimalFormat;
				} else if ("1".equals(holdings)) {
					decimalFormat = NumberFormats.oneDecimalFormat;
				} else if ("2".equals(holdings)) {
					decimalFormat = NumberFormats.twoDecimalFormat;
				} else if ("3".equals(holdings)) {
					decimalFormat = NumberFormats.threeDecimalFormat;
				} else if ("4".equals(holdings)) {
					decimalFormat = NumberFormats.fourDecimalFormat;
				}
			}
			map.put("Name", quote.getName());
			map.put("Code", quote.getCode());
			map.put("QuoteTime", quote.getQuoteTime());
			map.put("Decimal", holdings);
			// Float.parseFloat needs each price string to be numeric; null or non-numeric text
			// throws here.
			map.put("Open",
					decimalFormat.format(Float.parseFloat(quote
							.getOpen())));
			map.put("High",
					decimalFormat.format(Float.parseFloat(quote
							.getHigh())));
			map.put("Last",
					decimalFormat.format(Float.parseFloat(quote
							.getLast())));
			map.put("Low",
					decimalFormat.format(Float.parseFloat(quote
							.getLow())));
			map.put("LastClose",
					decimalFormat.format(Float.parseFloat(quote
							.getLastClose())));
			// UpDown comes from the quote's close value, and UpDownRate is stored raw, without the
			// percent sign PriceAdapter appends.
			map.put("UpDown",
					decimalFormat.format(Float.parseFloat(quote
							.getClose())));
			map.put("UpDownRate", quote.getUpdown());
			map.put("Settle", quote.getPreSettle());
			priceData.add(map);
			nameMap.put("Name", quote.getName());
			nameData.add(nameMap);
		}
		android.view.ViewGroup.LayoutParams params = priceListView
				.getLayoutParams();
		// Each list is set to 35 dp per row times the row count, so both show every row and stay
		// level; 10 quotes give 350 dp in pixels.
		params.height = DensityUtil.dipToPx(getActivity(), 35.0F) * quotes.size();
		priceListView.setLayoutParams(params);
		android.view.ViewGroup.LayoutParams params1 = priceNameListView
				.getLayoutParams();
		params1.height = DensityUtil.dipToPx(getActivity(), 35.0F) * quotes.size();
		priceNameListView.setLayoutParams(params1);
		// The name column gets a new adapter on each reload, while the price column keeps
		// priceAdapter and is only notified.
		SimpleAdapter simpleAdapter = new StripedSimpleAdapter(PriceListFragment.this,
				getActivity(), nameData, R.layout.pricenameitem,
				new String[] { "Name" }, new int[] { R.id.pricename });
		priceNameListView.setAdapter(simpleAdapter);
		priceAdapter.notifyDataSetChanged();
	}

	public void updateQuote(PriceData quote) {
		// Pushed quotes that arrive before the list has loaded are dropped.
		if (priceData == null)
			return;
		for (int i = 0; i < priceData.size(); i++) {
			Map map = (Map) priceData.get(i);
			String code = (String) map.get("Code");
			// Only the row with the same code is rewritten.
			if (code.equals(quote.getCode())) {
				String holdings = (String) map.get("Decimal");
				DecimalFormat decimalFormat = NumberFormats.fourDecimalFormat;
				if (holdings != null) {
					if ("0".equals(holdings)) {
						decimalFormat = NumberFormats.noDecimalFormat;
					} else if ("1".equals(holdings)) {
						decimalFormat = NumberFormats.oneDecimalFormat;
					} else if ("2".equals(holdings)) {
						decimalFormat = NumberFormats.twoDecimalFormat;
					} else if ("3".equals(holdings)) {
						decimalFormat = NumberFormats.threeDecimalFormat;
					} else if ("4".equals(holdings)) {
						decimalFormat = NumberFormats.fourDecimalFormat;
					}
				}

				float lastClose = quoteParser
						.parseFloatSafe((String) map.get("LastClose"));
				// check if update last close to settle
				if ("".equals(quote.getLastClose())
						&& ("AuT+D".equals(code) || "AgT+D".equals(code))) {
					// For codes AuT+D and AgT+D, an empty pushed last close falls back to the
					// row's stored Settle value when one is present.
					if (map.get("Settle") != null
							&& !"".equals(map.get("Settle")))
						lastClose = quoteParser.parseFloatSafe((String) map
								.get("Settle"));
				}
				// The change is recomputed from the new last price: last 305.0 and close 300.0
				// give 5.0, and 5.0 / 300.0 * 100 gives "1.67"; a previous close of zero or less
				// gives 0% instead of dividing.
				float close = quoteParser.parseFloatSafe(quote.getLast())
						- lastClose;
				// The quote carries the previous close used here, so updateQuote and later readers
				// see the same base value.
				quote.setLastClose(String.valueOf(lastClose));
				float updownPercent = lastClose > 0 ? close / lastClose * 100
						: 0;
				quote.setUpdown(decimalFormat.format(close));
				quote.setUpdownPercent(NumberFormats.twoDecimalFormat
						.format(updownPercent));

				map.put("Code", quote.getCode());
				map.put("QuoteTime", quote.getQuoteTime());
				map.put("Open", decimalFormat.format(Float
						.parseFloat(quote.getOpen())));
				map.put("High", decimalFormat.format(Float
						.parseFloat(quote.getHigh())));
				map.put("Last", decimalFormat.format(Float
						.parseFloat(quote.getLast())));
				map.put("Low", decimalFormat.format(Float
						.parseFloat(quote.getLow())));
				map.put("UpDown", quote.getUpdown());
				map.put("UpDownRate", quote.getUpdownPercent());
			}
			this.selectedQuote = quote;
			priceAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * PriceListHandler calls the no-argument Handler constructor, which binds it to the Looper of
	 * the thread that creates the fragment; worker threads post here instead of touching views.
	 */
	final Handler handler = new PriceListHandler(this);

	/**
	 * The receive, heartbeat and resume threads loop or post messages only while this is true.
	 */
	boolean running = false;
	/**
	 * Used for the list request, for parsing pushed packets and for parseFloatSafe in the adapter.
	 */
	MarketDataFetcher quoteParser = new MarketDataFetcher();
	private int exchange = 0;

	private QuoteReceiveThread receiveThread;
	private HeartbeatThread heartbeatThread;

	@Override
	public View onCreateView(LayoutInflater _inflater, ViewGroup container,
			Bundle savedInstanceState) {
		greenColor = getActivity().getResources().getColor(R.color.new_green);
		inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// getArguments() must hold a Bundle with "selected" and "ex"; with no arguments it returns
		// null and this line throws.
		selectedCode = getArguments().getString("selected");
		exchange = getArguments().getInt("ex");
		exCode = String.valueOf(exchange);
		final View view = _inflater.inflate(R.layout.pricelist_fg,
				container, false);

		setSelection(selectedCode, exCode, exchange);
		findScrollViews(view);
		bindListViews(view);
		loadQuotes(selectedCode);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement OnPriceSelectedListener; otherwise attaching fails
			// with a ClassCastException that names the activity.
			priceListener = (OnPriceSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnItemSelectedListener");
		}

	}

	private void setSelection(String selected, String exCode, int exchange) {
		this.selectedCode = selected;
		this.exCode = exCode;
		this.exchange = exchange;
	}

	private void findScrollViews(View v) {

		headScrollView = (SyncHorizontalScrollView) v
				.findViewById(R.id.scrollListHead);
		bodyScrollView = (SyncHorizontalScrollView) v
				.findViewById(R.id.scrollList);

		if (headScrollView == null || bodyScrollView == null) {
			loadStatus = STATE_ERROR;
		}
		// Each scroll view is given the other as its partner, so the header and body are set up as
		// a pair.
		if (loadStatus == STATE_OK) {
			headScrollView.setSmoothScrollingEnabled(true);
			bodyScrollView.setSmoothScrollingEnabled(true);
			headScrollView.setScrollView(bodyScrollView);
			bodyScrollView.setScrollView(headScrollView);
		}
	}

	private void bindListViews(View view) {
		progressBar = (ProgressBar) view.findViewById(R.id.pb);
		listLayout = (LinearLayout) view.findViewById(R.id.listHigh);
		priceNameListView = (ListView) view
				.findViewById(R.id.priceNameListView);
		priceListView = (ListView) view.findViewById(R.id.priceListView);
		// Both columns route taps to the host in the same way, through separate listener classes.
		priceAdapter = new PriceAdapter(this);
		priceListView.setAdapter(priceAdapter);
		priceListView.setOnItemClickListener(new PriceItemClickListener(this));

		priceNameListView.setOnItemClickListener(new PriceNameItemClickListener(this));

	}

	private void loadQuotes(String selected) {
		// The code becomes datasources[0] in doInBackground; the two extra arguments are not read.
		new LoadQuotesTask(this).execute(selected, null, null);
	}

	void fetchQuotes(String code) {
		// The list code is appended to the request address as its key parameter.
		String url = "http://mhth.fx678.com/quotelist.aspx?key=" + code;
		// Runs on the AsyncTask worker thread; updatePriceList reads the result later, after the
		// 902 message reaches the main thread.
		quotes = quoteParser.fetchQuoteListAmplitude(url, code);
	}

	private void startReceiver() {
		// running is set before the thread starts, so the worker loops begin in the running state.
		running = true;
		new ResumeThread(this, "onResume").start();
	}

	private void stopReceiver() {
		// running is cleared before the socket is closed and the threads interrupted, so the
		// errors those steps cause in the threads are not posted as 908 or 909.
		running = false;
		NetworkUtil.closeSocket();
		if (receiveThread != null) {
			receiveThread.interrupt();
			receiveThread = null;
		}
		if (heartbeatThread != null) {
			heartbeatThread.interrupt();
			heartbeatThread = null;
		}
	}

	final void startReceiveThread() {
		receiveThread = new QuoteReceiveThread(this);
		receiveThread.start();
	}

	/**
	 * Keeps the quote socket alive by sending heartbeat packets.
	 */
	final void startHeartbeat() {
		heartbeatThread = new HeartbeatThread(this);
		heartbeatThread.start();
	}

	/**
	 * Safe to call from any thread; the message is handled on the handler's thread.
	 */
	void sendWhat(int what) {
		handler.sendEmptyMessage(what);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The socket is opened before ResumeThread connects it and starts the workers that read
		// and write it.
		NetworkUtil.openSocket();
		startReceiver();

	}

	@Override
	public void onPause() {
		super.onPause();
		stopReceiver();

	}

}
