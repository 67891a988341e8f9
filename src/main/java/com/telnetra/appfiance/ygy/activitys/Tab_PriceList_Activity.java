/*
 * Quote centre screen. onCreate adds one button per market, and each button's id is its 1-based
 * index. A click replaces the fragment container with a new PriceListFragment for that market. The
 * static priceType keeps the chosen market, so reopening the screen shows the last one. A price
 * chosen in the fragment arrives through onPriceSelected and opens PriceFA with its details as
 * extras.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.chart.OnPriceSelectedListener;
import com.telnetra.appfiance.ygy.chart.PriceListFragment;

/**
 * 行情中心：市场（交易所编号 1..n 与其列表 key）与所选市场的行情列表
 */
public class Tab_PriceList_Activity extends FragmentActivity implements OnPriceSelectedListener, View.OnClickListener
{
    /**
     * Static, so it outlives each activity instance; starts at 1, the first market.
     */
    public static int priceType = 1;

    static final String[] marketNames = { "上海黄金", "国际贵金属", "上海期货", "国际原油", "外汇" };
    /**
     * Parallel to marketNames: index i holds the key of the market named at i.
     */
    static final String[] marketKeys = { "SGE", "XAU", "SHFE", "OIL", "FX" };

    private TextView titleView;

    /**
     * ex is 1-based: ex 2 uses marketNames[1] and marketKeys[1]. A value outside 1..5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void showMarket(int ex)
    {
        priceType = ex;
        titleView.setText(marketNames[ex - 1]);
        PriceListFragment fragment = new PriceListFragment();
        Bundle args = new Bundle();
        args.putString("selected", marketKeys[ex - 1]);
        args.putInt("ex", ex);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onBackPressed()
    {
        // When hosted in a parent activity, back is handed to the parent instead of finishing this
        // one.
        if (getParent() != null)
            getParent().onBackPressed();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        // The view id is used as the market number, which holds for the market buttons given ids
        // 1..n in onCreate.
        showMarket(v.getId());
    }

    @Override
    public void onPriceSelected(String code, String name, String selected, String ex, String decimal)
    {
        Intent intent = new Intent(this, PriceFA.class);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        intent.putExtra("ex", ex);
        intent.putExtra("selected", selected);
        intent.putExtra("decimal", decimal);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_pricelist);
        titleView = (TextView) findViewById(R.id.title);
        LinearLayout markets = (LinearLayout) findViewById(R.id.markets);
        for (int i = 0; i < marketNames.length; i++)
        {
            Button button = new Button(this);
            // Setting the id to i + 1 makes it the market number that onClick passes to
            // showMarket.
            button.setId(i + 1);
            button.setText(marketNames[i]);
            button.setOnClickListener(this);
            markets.addView(button);
        }
        // Shows the market kept in priceType from an earlier visit, or market 1 the first time.
        showMarket(priceType);
    }
}
