/*
 * Splash screen: shows the logo layout, then after 1.6 seconds posts message 925 to a handler that
 * holds this activity, which decides what follows. The pause/resume and start/stop callbacks
 * report the screen to StatAgent and EasyTracker.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.stat.agent.StatAgent;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.network.EmptyHolder;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.StatManager;

public class LogoView extends Activity
{

    private StatManager statManager;
    private EmptyHolder dataHelper;
    private MarketDataFetcher dataLoader;
    private Handler handler;

    /**
     * The handler is made in the constructor, so it already exists when onCreate posts to it.
     */
    public LogoView()
    {
        statManager = StatManager.getYaoidTag();

        handler = new LogoHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        com.google.b.a.b.a.a(this).a();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logoview);
        dataHelper = new EmptyHolder();
        dataLoader = new MarketDataFetcher();
        // 延迟1.6秒发送消息925
        handler.sendEmptyMessageDelayed(925, 1600L);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with StatAgent.onResume so each visible period is reported between the two.
        StatAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        StatAgent.onResume(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
}
