/*
 * Swipeable news-article detail screen: onCreate reads the link list, the start position and an
 * optional title from the intent, then gives the list to a pager adapter that opens at that
 * position. onStart and onStop report the screen to the EasyTracker analytics.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.telnetra.appfiance.R;

import java.util.ArrayList;

/**
 *
 * @todo 新闻文章详情(滑动详情)
 */
public class NewsDetailView_ViewPager extends android.support.v4.app.FragmentActivity

{
    ArrayList links;
    private ViewPager viewPager;
    String position;

    TextView titleView;
    String urlTitle;

    private void initPager()
    {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // The adapter is built directly from the link list taken from the "link" extra.
        viewPager.setAdapter(new NewsPagerAdapter(links, getSupportFragmentManager()));
        // position comes from the "position" extra as text. A missing or non-numeric value makes
        // parseInt throw, and "0" opens the first article.
        viewPager.setCurrentItem(Integer.parseInt(position));
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp_main);
        links = getIntent().getStringArrayListExtra("link");
        position = getIntent().getStringExtra("position"); // 当前值

        // The title bar is set only when URL_TITLE is present. Otherwise it keeps whatever text
        // the layout gives it.
        if (getIntent().getStringExtra("URL_TITLE") != null)
        {
            urlTitle = getIntent().getStringExtra("URL_TITLE"); // 文章title
            titleView = (TextView) findViewById(R.id.titlebar_title);
            titleView.setText(urlTitle);
        }
        initPager(); // 初始化ViewPager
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
