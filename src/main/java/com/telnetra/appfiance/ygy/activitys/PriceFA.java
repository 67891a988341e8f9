/*
 * Detail screen for one instrument, named by the intent extras code, ex, name and selected.
 * onCreate binds the quote fields, builds three fragment tabs, each given the intent's extras, and
 * sends message 914 to the handler. fetchPrices stores a fetched quote in priceData, and
 * PriceLoadTask runs the load for the current code. Pushed values arrive in onValue, are parsed
 * against the current priceData and are posted back as message 913. showPrices writes the quote
 * into the text views, colored by the sign of the change.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TabHost;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.rates.callback.UdpCallback;
import com.telnetra.appfiance.ygy.chart.KLineFragment;
import com.telnetra.appfiance.ygy.chart.TickFragment;
import com.telnetra.appfiance.ygy.chart.TimeChartFragment;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.network.LoadingHelper;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;

/**
 * 行情详细：报价、分时图、K线图、明细，加入自选
 */
public class PriceFA extends FragmentActivity implements UdpCallback
{
    TabHost tabHost;
    /**
     * currentView and previousView are the views faded in and out when the tab changes.
     */
    View currentView;
    View previousView;
    /**
     * The same "optionaldata" store the watch list reads.
     */
    SharedPreferences preferences;

    String code;
    String exchange;
    String name;
    String selected;

    LoadingHelper progressHelper;
    ProgressDialog progressDialog;
    PriceData priceData;

    private MarketDataFetcher fetcher = new MarketDataFetcher();
    private TextView lastView, updownView, updownRateView, openView, highView, lowView, lastCloseView;
    final Handler handler = new PriceHandler(this);

    void sendMessage(int what)
    {
        handler.sendEmptyMessage(what);
    }

    void fetchPrices(String code)
    {
        // Built from the current exchange and the given code; the date and count parameters are
        // fixed.
        String url = "http://m.fx678.com/SingleNewQuote.aspx?ex=" + exchange + "&code=" + code + "&date=1333605270&count=1";
        priceData = fetcher.fetchQuote(url, exchange);
    }

    void showPrices(PriceData data)
    {
        // A null quote or one without a code leaves the previous values on screen.
        if (data == null || data.getCode() == null)
            return;
        float change = fetcher.parseFloatSafe(data.getClose());
        // Positive change is red, negative green and zero white; for example "-0.5" turns green.
        int color = change > 0 ? Color.RED : (change < 0 ? Color.GREEN : Color.WHITE);
        lastView.setText(data.getLast());
        updownView.setText(data.getClose());
        updownRateView.setText(data.getUpdown() + "%");
        lastView.setTextColor(color);
        updownView.setTextColor(color);
        updownRateView.setTextColor(color);
        openView.setText(data.getOpen());
        highView.setText(data.getHigh());
        lowView.setText(data.getLow());
        lastCloseView.setText(data.getLastClose());
    }

    void showPriceData(PriceData data)
    {
        // Keeps priceData current so the next pushed value is parsed against the latest quote.
        priceData = data;
        showPrices(data);
    }

    void refreshPrices()
    {
        new PriceLoadTask(this).execute(code);
    }

    @Override
    public void onValue(String value)
    {
        // Views are not touched here; a parsed quote is posted as message 913 for the handler, and
        // a null parse is dropped.
        PriceData quote = fetcher.parseQuote(value, priceData);
        if (quote != null)
            handler.obtainMessage(913, quote).sendToTarget();
    }

    public Animation inAnimation()
    {
        // Fades from half to full opacity over 200 ms, speeding up; outAnimation is the reverse.
        Animation anim = new AlphaAnimation(0.5F, 1.0F);
        anim.setDuration(200L);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    public Animation outAnimation()
    {
        Animation anim = new AlphaAnimation(1.0F, 0.5F);
        anim.setDuration(200L);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Only the add button is handled: it asks for confirmation, and the confirm listener
            // does the adding.
            case R.id.addoptional:
                new AlertDialog.Builder(this).setTitle("我的自选").setMessage("把 " + name + " 加入我的自选？")
                        .setPositiveButton("确定", new AddOptionalConfirmListener(this))
                        .setNegativeButton("取消", new DismissDialogListener(this)).show();
                break;
        }
    }

    private void addTab(FragmentTransaction transaction, String tag, String title, int containerId, Fragment fragment)
    {
        // Each tab's content is a container id, and its fragment is added into that container.
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(title).setContent(containerId));
        // Every tab fragment receives the extras from the intent that opened this screen.
        fragment.setArguments(getIntent().getExtras());
        transaction.add(containerId, fragment);
    }

    private void setupTabs()
    {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        // All three fragments go into one transaction, committed after the tabs exist; the change
        // listener is set after that.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        addTab(transaction, "time", "分时", R.id.tab_time, new TimeChartFragment());
        addTab(transaction, "kline", "K线", R.id.tab_kline, new KLineFragment());
        addTab(transaction, "tick", "明细", R.id.tab_tick, new TickFragment());
        transaction.commit();
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_fa);
        // Extras that are absent come back as null.
        code = getIntent().getStringExtra("code");
        exchange = getIntent().getStringExtra("ex");
        name = getIntent().getStringExtra("name");
        selected = getIntent().getStringExtra("selected");
        preferences = getSharedPreferences("optionaldata", Context.MODE_PRIVATE);
        progressHelper = new LoadingHelper();
        progressDialog = new ProgressDialog(this);

        ((TextView) findViewById(R.id.title)).setText(name);
        findViewById(R.id.backbtn).setOnClickListener(new PriceFinishListener(this));
        lastView = (TextView) findViewById(R.id.last);
        updownView = (TextView) findViewById(R.id.updown);
        updownRateView = (TextView) findViewById(R.id.updownrate);
        openView = (TextView) findViewById(R.id.open);
        highView = (TextView) findViewById(R.id.high);
        lowView = (TextView) findViewById(R.id.low);
        lastCloseView = (TextView) findViewById(R.id.close);
        setupTabs();
        // Sent last, after the views and tabs exist.
        sendMessage(914);
    }
}
