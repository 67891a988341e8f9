/*
 * Home tab that shows a page strip of history fragments and a grid of buttons leading to other
 * screens. onClick sends each button id either to another tab through MainActivity's static switch
 * methods or to a new activity. The news and price-list routes first set a static field on the
 * target activity, and that target reads the field after the switch or start. Back presses are
 * passed to the hosting parent activity.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.pager.HistoryPagerAdapter;

public class Tab_Home_Activity extends FragmentActivity
{
    private ViewPager pager;
    private HistoryPagerAdapter historyAdapter;


    private void openNews(String url)
    {
        // The URL is set before switching tabs, so the news tab sees the new value when it shows.
        Tab_News_Activity.newsUrl = url;
        MainActivity.switchToNewsTab();
    }

    private void setupPager()
    {
        // Needs the tab_home layout, so it must run after setContentView in onCreate.
        pager = (ViewPager)findViewById(R.id.vPager);
        historyAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(historyAdapter);
        // The pager always starts on the first history page.
        pager.setCurrentItem(0);
    }

    private void openPriceTab()
    {
        MainActivity.switchToPriceTab();
    }

    private void openPriceList()
    {
        // The type is set before startActivity, so the new price list reads 4.
        Tab_PriceList_Activity.priceType = 4;
        startActivity(new Intent(this, Tab_PriceList_Activity.class));
    }


    public void onBackPressed()
    {
        // Delegates to the hosting parent activity and so requires one.
        getParent().onBackPressed();
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.btn_01:
            openPriceTab();
            break;

        case R.id.btn_02:
            openPriceList();
            break;

        case R.id.btn_03:
            openNews("http://tool.fx678.com/mob/source/yaowensudi.xml");
            break;

        case R.id.btn_04:
            startActivity(new Intent(this, ETFView.class));
            break;

        case R.id.btn_05:
            startActivity(new Intent(this, GoldPriceSelectView.class));
            break;
        case R.id.btn_06:
            startActivity(new Intent(this, CurrencyConverterView.class));
            break;
        case R.id.btn_07:
        	startActivity(new Intent(this,MainView.class));
        	break;
        case R.id.btn_08:
        	startActivity(new Intent(this,RankingActivity.class));
        	break;
        case R.id.btn_09:
        	startActivity(new Intent(this,KaiHu.class));
        	break;
        // Ids not listed here are ignored.
        default:
            break;
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.tab_home);
        setupPager();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // No key is handled here; every key event goes straight to the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    protected void onStart()
    {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
}
