/*
 * Shows a candlestick chart for one instrument. The first onCreateView reads code, ex, name and
 * decimal, adds a KLineView, wires the buttons and starts a KLineLoadTask whose background
 * loadData replaces candles with 180 bars for currentPeriod. While resumed, a QuoteSubscriber
 * feeds KLineHandler, which stores currentQuote and calls updateLastCandle for minute periods or
 * applyLatestQuote for day, week and month. Package-visible fields such as candles, currentPeriod
 * and visibleCount are read and changed by the listeners and handler in this package.
 */
package com.telnetra.appfiance.ygy.chart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.chart.view.KLineView;
import com.telnetra.appfiance.rates.callback.UdpCallback;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.data.StockDetail;
import com.telnetra.appfiance.ygy.network2.QuoteSubscriber;
import com.telnetra.appfiance.ygy.network.LoadingHelper;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.NetworkUtil;

import java.util.List;

public class KLineFragment extends Fragment {

    private UdpCallback udpCallback;

    KLineView klineView;
    private LinearLayout klineLayout;
    private View rootView;
    private String name;
    String code;
    private String exchange;
    /**
     * StockDetail bars; only the last element is rewritten or followed by a new bar when quotes
     * arrive, and each loadData replaces the whole list.
     */
    List candles;

    private String decimal;
    /**
     * Number of bars passed to klineView.setCandles; the zoom listeners move it in steps of 9
     * between 27 and 153.
     */
    int visibleCount = 45;

    private PriceData latestQuote;

    private Button zoomOutButton;
    private Button zoomInButton;
    Button lineButton;
    private Button timeButton;
    private Button indexButton;

    private String period1m = "1m";
    private String period5m = "5m";
    private String period15m = "15m";
    private String period30m = "30m";
    private String period60m = "60m";
    String periodDay = "1d";
    String periodWeek = "1w";
    String periodMonth = "1mon";

    ProgressDialog progressDialog;
    LoadingHelper loadingHelper;

    /**
     * Starts as the daily period; TimeItemClickListener swaps in an entry of periods before
     * reloading.
     */
    String currentPeriod = periodDay;
    PriceData currentQuote;
    /**
     * Set after updateLastCandle appends a locally built bar and cleared when the next in-period
     * quote triggers a reload.
     */
    private boolean newCandlePending;

    private MarketDataFetcher fetcher = new MarketDataFetcher();

    /**
     * Index order matches dialog choices 0 to 6 in TimeItemClickListener; periodMonth is not in
     * it.
     */
    String periods[] = { this.periodDay, this.periodWeek, this.period1m,
            this.period5m, this.period15m, this.period30m, this.period60m };

    String indicators[] = { "MACD", "VOL", "RSI", "BOLL", "KDJ", "OBV", "CCI",
            "PSY" };

    private QuoteSubscriber quoteSubscriber;

    final Handler handler = new KLineHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        loadingHelper = new LoadingHelper();
        this.progressDialog = new ProgressDialog(this.getActivity());

        // The view is built and the data loaded only once per fragment instance; later calls
        // return the cached view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.f_line_k, container,
                    false);

            this.code = getArguments().getString("code");
            this.exchange = getArguments().getString("ex");
            this.name = getArguments().getString("name");
            this.decimal = getArguments().getString("decimal");

            bindButtons(this.rootView);
            this.klineLayout = ((LinearLayout) this.rootView
                    .findViewById(R.id.klinelayout));
            this.klineView = new KLineView(getActivity(), this.decimal);
            this.klineLayout.addView(this.klineView);
            startLoad(this.code);
        }

        // A cached view can still be attached to an earlier container, and Android refuses to add
        // a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return this.rootView;
    }

    /**
     * 用于更新最后一个OHLC柱, 或者追加一个OHLC柱
     */
    final void updateLastCandle() {
        if (candles == null || candles.size() <= 0 || currentQuote == null) {
            return;
        }

        StockDetail lastCandle = (StockDetail) candles.get(candles.size() - 1);

        // Bar length in seconds for the minute periods; day, week and month leave it at 0.
        int periodSeconds = 0;
        if (period1m.equals(currentPeriod)) {
            periodSeconds = 60;
        } else if (period5m.equals(currentPeriod)) {
            periodSeconds = 300;
        } else if (period15m.equals(currentPeriod)) {
            periodSeconds = 900;
        } else if (period30m.equals(currentPeriod)) {
            periodSeconds = 1800;
        } else if (period60m.equals(currentPeriod)) {
            periodSeconds = 3600;
        }

        // Bar names and quote times hold second counts as strings; Long.valueOf throws
        // NumberFormatException on non-numeric text.
        String lastTime = lastCandle.getName();
        String qTime = currentQuote.getQuoteTime();

        // With diff = quote time minus last bar time: 0 <= diff < periodSeconds appends or
        // reloads, any other diff above -periodSeconds rewrites the last bar, and diff <=
        // -periodSeconds does nothing. For 1m with the last bar at 1000: 1030 appends, 1090 and
        // 950 rewrite, 900 is ignored.
        if (periodSeconds > Long.valueOf(qTime) - Long.valueOf(lastTime)
                && Long.valueOf(qTime) - Long.valueOf(lastTime) >= 0) {

            // The first in-period quote adds a locally built bar; the next one calls restartLoad,
            // which refetches candles from the server, and clears the flag.
            if (newCandlePending) {
                restartLoad(code);
                newCandlePending = false;
            } else {
                // 时间是一个OHLC柱的周期， 开始写入新的OHLC柱
                StockDetail newCandle = new StockDetail();

                // 设置open
                newCandle.setHigh(lastCandle.getClose());

                // 设置时间
                String openTime = String.valueOf(Long.valueOf(lastTime)
                        + periodSeconds);
                // The new bar's time is the last bar's time plus one period, e.g. 1000 + 300 =
                // 1300 for 5m; setOpen receives that time formatted, and setHigh receives the
                // previous close.
                newCandle.setName(openTime);
                newCandle.setOpen(fetcher.formatDateTimeSeconds(openTime));

                // 设置close
                newCandle.setClose(currentQuote.getLast());

                // 设置low
                if (fetcher.parseFloatSafe(currentQuote.getLast()) > (fetcher
                        .parseFloatSafe(lastCandle.getLow()))) {
                    // setLow receives the larger of the quote's last price and the previous low;
                    // the rewrite branch and applyLatestQuote use the same rule.
                    newCandle.setLow(currentQuote.getLast());
                } else {
                    newCandle.setLow(lastCandle.getLow());
                }

                // 设置volume
                if (fetcher.parseFloatSafe(currentQuote.getLast()) < (fetcher
                        .parseFloatSafe(lastCandle.getVolume()))) {
                    // setVolume receives the smaller of the quote's last price and the previous
                    // volume.
                    newCandle.setVolume(currentQuote.getLast());
                } else {
                    newCandle.setVolume(lastCandle.getVolume());
                }

                // 放入最后的OHLC
                candles.add(newCandle);

                // While getRight2edge() is true the list changes, but the view is not given the
                // new bars until a later setCandles.
                klineView.setInitFlag(true);
                if (!klineView.getRight2edge()) {
                    klineView.setCandles(candles, visibleCount);
                }
                newCandlePending = true;
            }
        } else if (Long.valueOf(qTime) - Long.valueOf(lastTime) > -periodSeconds) {

            // 时间小于一个OHLC柱的周期，更新最后一柱

            StockDetail newCandle = new StockDetail();

            // 设置open
            newCandle.setHigh(lastCandle.getHigh());

            // 设置时间
            newCandle.setName(String.valueOf(Long.valueOf(lastCandle.getName())));

            newCandle.setOpen(lastCandle.getOpen());

            // 设置close
            newCandle.setClose(currentQuote.getLast());

            // 设置low
            if (fetcher.parseFloatSafe(currentQuote.getLast()) > (fetcher
                    .parseFloatSafe(lastCandle.getLow()))) {
                newCandle.setLow(currentQuote.getLast());
            } else {
                newCandle.setLow(lastCandle.getLow());
            }

            // 设置volume
            if (fetcher.parseFloatSafe(currentQuote.getLast()) < (fetcher
                    .parseFloatSafe(lastCandle.getVolume()))) {
                newCandle.setVolume(currentQuote.getLast());
            } else {
                newCandle.setVolume(lastCandle.getVolume());
            }

            // 放入最后的OHLC
            candles.remove(candles.size() - 1);
            // Removing and then adding the last element keeps the bar count the same, and the bar
            // keeps its time and open.
            candles.add(newCandle);

            klineView.setInitFlag(true);

            if (!klineView.getRight2edge()) {
                klineView.setCandles(candles, visibleCount);
            }
        }
    }

    void sendMessage(int messageId) {
        this.handler.sendEmptyMessage(messageId);
    }

    /**
     * Runs on the KLineLoadTask worker thread; synchronized so that loads from period changes and
     * restartLoad do not interleave their two fetches.
     */
    synchronized void loadData(String code) {
        String candleHistoryURL = "http://m.fx678.com/CandleChart.aspx?ex=PM_ex&code=PM_code&type=PM_type&count=PM_count";
        // exchange and code must be non-null and free of '$' and '\', which replaceFirst reads as
        // replacement syntax.
        candleHistoryURL = candleHistoryURL.replaceFirst("PM_ex", this.exchange)
                .replaceFirst("PM_code", code)
                .replaceFirst("PM_type", this.currentPeriod)
                .replaceFirst("PM_count", "180");

        // Any exception here propagates to KLineLoadTask, which reports 900.
        this.candles = this.fetcher.fetchCandleHistory(candleHistoryURL);

        String lastURL = "http://m.fx678.com/SingleNewQuote.aspx?ex=PM_ex&code=PM_code&date=PM_date&count=PM_count";
        lastURL = lastURL.replaceFirst("PM_ex", this.exchange)
                .replaceFirst("PM_code", code)
                .replaceFirst("PM_date", "1333605270")
                .replaceFirst("PM_count", "3");
        this.latestQuote = this.fetcher.fetchQuote(lastURL, this.exchange);
    }

    private void bindButtons(View view) {
        this.zoomInButton = ((Button) view.findViewById(R.id.zoomin));
        this.zoomInButton.setOnClickListener(new ZoomInListener(this));

        // 缩小
        this.zoomOutButton = ((Button) view.findViewById(R.id.zoomout));
        this.zoomOutButton.setOnClickListener(new ZoomOutListener(this));

        this.lineButton = ((Button) view.findViewById(R.id.choiceline));
        this.lineButton.setOnClickListener(new LineToggleListener(this));
        this.timeButton = ((Button) view.findViewById(R.id.timeSel));
        this.timeButton.setOnClickListener(new TimeSelectListener(this));
        this.indexButton = ((Button) view.findViewById(R.id.indexSel));
        this.indexButton.setOnClickListener(new IndexSelectListener(this));
    }

    /**
     * Creates a new task on each call because an AsyncTask instance can run only once; only the
     * first parameter is read.
     */
    void startLoad(String code) {
        KLineLoadTask task = new KLineLoadTask(this);
        task.execute(new String[] { code, null, null });
    }

    private void restartLoad(String code) {
        KLineLoadTask task = new KLineLoadTask(this);
        task.execute(new String[] { code, null, null });
    }

    /**
     * 隐藏进度框并重绘K线
     */
    public void refreshChart() {
        // Called on message 902; the chart is redrawn at the current zoom only when candles holds
        // at least one bar.
        loadingHelper.dismissDialog(this.progressDialog);
        if (candles != null && candles.size() > 0) {
            klineView.setInitFlag(true);
            klineView.setCandles(candles, visibleCount);
        }
    }

    /**
     * For day, week and month the last bar is replaced by one named with the quote's time, never
     * appended. currentQuote must be set, and its open must parse as a number, or this throws.
     */
    public void applyLatestQuote() {
        if (candles == null || candles.size() <= 0) {
            return;
        }
        StockDetail lastCandle = (StockDetail) candles.get(candles.size() - 1);

        StockDetail newCandle = new StockDetail();

        newCandle
                .setName(String.valueOf(Long.valueOf(currentQuote.getQuoteTime())));
        newCandle.setHigh(currentQuote.getOpen());
        // An open of "0" keeps the previous bar's high; any other open becomes the high.
        if ((Double.parseDouble(currentQuote.getOpen()) == 0)) {
            newCandle.setHigh(lastCandle.getHigh());
        } else {
            newCandle.setHigh(currentQuote.getOpen());
        }
        newCandle.setClose(currentQuote.getLast());
        newCandle.setOpen(lastCandle.getOpen());

        if (fetcher.parseFloatSafe(currentQuote.getLast()) > (fetcher
                .parseFloatSafe(lastCandle.getLow()))) {
            newCandle.setLow(currentQuote.getLast());
        } else {
            newCandle.setLow(lastCandle.getLow());
        }

        // 设置volume
        if (fetcher.parseFloatSafe(currentQuote.getLast()) < (fetcher
                .parseFloatSafe(lastCandle.getVolume()))) {
            newCandle.setVolume(currentQuote.getLast());
        } else {
            newCandle.setVolume(lastCandle.getVolume());
        }

        // 放入最后的OHLC
        candles.remove(candles.size() - 1);
        candles.add(newCandle);

        klineView.setInitFlag(true);
        if (!klineView.getRight2edge()) {
            klineView.setCandles(candles, visibleCount);
        }
    }

    /**
     * The host must implement UdpCallback, or attaching fails with a ClassCastException naming the
     * activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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

        // Builds a new subscriber on every resume with the current code and this fragment's
        // handler; the socket is opened before the subscriber resumes.
        quoteSubscriber = new QuoteSubscriber(code, udpCallback, fetcher,
                handler);

        NetworkUtil.openSocket();

        quoteSubscriber.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        quoteSubscriber.stop();
    }
}
