/*
 * Swipeable detail screen for saved articles: onCreate reads the link list and the start position
 * from the intent, then builds a ViewPager that opens at that position, with the title fixed to
 * the saved-items label. onStart and onStop report the screen to the EasyTracker analytics.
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
 * @todo 收藏咨询文章详情(滑动详情)
 */
public class KeepDetailView_ViewPager extends android.support.v4.app.FragmentActivity

{
    /**
     * Filled from the "link" string-list extra. The pager adapter is built from the activity
     * itself, not from this list.
     */
    ArrayList links;
    private ViewPager viewPager;
    /**
     * Start page as text. initPager parses it, so a missing or non-numeric extra makes
     * Integer.parseInt throw. For example, "3" opens the fourth page.
     */
    String position;

    private TextView titleView;

    private void initPager()
    {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        viewPager.setAdapter(new KeepPagerAdapter(this, getSupportFragmentManager()));
        // Runs after setAdapter so the index refers to the adapter's pages.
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
        titleView = (TextView) findViewById(R.id.titlebar_title);
        titleView.setText("我的收藏");
        // Both extras are read before initPager, which depends on position.
        links = getIntent().getStringArrayListExtra("link");
        position = getIntent().getStringExtra("position"); // 当前值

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
