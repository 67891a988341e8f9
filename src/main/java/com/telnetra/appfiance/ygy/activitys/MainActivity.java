/*
 * Bottom-tab main screen. setupTabs builds five tabs from parallel arrays of activity classes,
 * icons, tags and titles, and keeps the TabHost in a static field so other code can switch tabs.
 * On create it runs an upgrade check when the network is up. On every resume it loads adverts. A
 * second back press within two seconds exits.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.network.ExchangeDialogHost;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.StatManager;

public class MainActivity extends TabActivity
{

    /**
     * Static so switchToPriceTab and switchToNewsTab can be called without an instance. It stays
     * null until setupTabs has run, so calling them earlier throws NullPointerException.
     */
    private static TabHost tabHost;
    /**
     * Zero means back has not been pressed yet.
     */
    private long lastBackPressTime;
    private String[] adUrls = { "http://app.marketinfo.example/client/ht/setAppLaunch.html", "http://app.marketinfo.example/client/ht/app_market_advert.html" };

    /**
     * tabClasses, tabIcons, tabTags and tabTitles are matched by index, and setupTabs loops over
     * exactly five, so all four arrays must keep five entries in the same order.
     */
    private Class[] tabClasses =
    {
            Tab_Home_Activity.class, Tab_PriceList_Activity.class, Tab_News_Activity.class,
            Tab_Calendar_Activity.class, OptionalView.class
    };
    private int[] tabIcons =
    {
            R.drawable.bottombar_01, R.drawable.bottombar_02, R.drawable.bottombar_03, R.drawable.bottombar_04, R.drawable.bottombar_05
    };
    private String[] tabTags =
    {
            "tab1", "tab2", "tab3", "tab4", "tab5"
    };
    private String[] tabTitles =
    { "首页", "行情中心", "新闻资讯", "财经日历", "我的自选"
    };
    View currentView;

    View previousView;
    MarketDataFetcher dataLoader;
    SharedPreferences prefs;
    String upgradeInfo = "";

    private StatManager statManager;

    public MainActivity()
    {
        lastBackPressTime = 0L;
        statManager = StatManager.getYaoidTag();

    }

    /**
     * Inflates one tab indicator and fills its icon from tabIcons at the same index as the title.
     */
    private View createTabView(String title, int index)
    {
        View v = LayoutInflater.from(this).inflate(R.layout.mainactivity_tabindicator, null);
        TextView tabtitle = (TextView) v.findViewById(R.id.titletab);
        ImageView img = (ImageView) v.findViewById(R.id.img);
        img.setImageDrawable(getResources().getDrawable(tabIcons[index]));
        tabtitle.setText(title);
        return v;
    }

    /**
     * Index 1 is Tab_PriceList_Activity in tabClasses.
     */
    public static void switchToPriceTab()
    {
        tabHost.setCurrentTab(1);
    }

    /**
     * The task gets a two-dimensional array whose first row is the advert address list and whose
     * other two rows are null.
     */
    private void loadAdvert(String[] aAdUrls)
    {
        (new AdConfigTask(this)).execute(new String[][] { aAdUrls, null, null });
    }

    /**
     * Index 2 is Tab_News_Activity in tabClasses.
     */
    public static void switchToNewsTab()
    {
        tabHost.setCurrentTab(2);
    }

    private void setupTabs()
    {
        tabHost = getTabHost();
        for (int i = 0; i < 5; i++)
        {
            Intent intent = new Intent(this, tabClasses[i]);
            TabHost.TabSpec spec = tabHost.newTabSpec(tabTags[i]).setIndicator(createTabView(tabTitles[i], i)).setContent(intent);
            tabHost.addTab(spec);
        }

        tabHost.setCurrentTab(0);
        // The change listener is set after the first setCurrentTab, so selecting tab 0 at startup
        // does not trigger it.
        getTabHost().setOnTabChangedListener(new MainTabChangeListener(this));
    }

    private void loadStartupData()
    {
        (new UpgradeCheckTask(this)).execute(new Void[3]);
    }

    /**
     * Fades alpha from 0.5 to 1.0 over 200 ms, speeding up toward the end. fadeOutAnimation runs
     * the same fade in reverse.
     */
    public Animation fadeInAnimation()
    {
        Animation anim = new AlphaAnimation(0.5F, 1.0F);
        anim.setDuration(200L);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    public Animation fadeOutAnimation()
    {
        Animation anim = new AlphaAnimation(1.0F, 0.5F);
        anim.setDuration(200L);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    @Override
    public void onBackPressed()
    {
        // Example: a press at 10000 ms stores the time and shows the toast. A press at 11500 ms is
        // 1500 ms later, under 2000, so the activity finishes. A press at 12500 ms would instead
        // store the new time and show the toast again.
        long clickTime = System.currentTimeMillis();
        if (lastBackPressTime != 0L && clickTime - lastBackPressTime < 2000L)
        {
            finish();
            super.onBackPressed();
            return;
        } else
        {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出  石油宝", 2000).show();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        // The upgrade check runs only when the network check passes. The tabs are built either
        // way.
        if (new ExchangeDialogHost().checkNetwork(this))
        {
            loadStartupData();
        }
        setupTabs();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This runs on every resume, not just the first, so the advert task can start many times
        // while the activity lives.
        if (new ExchangeDialogHost().checkNetwork(this))
        {
            loadAdvert(adUrls);
        }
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
