/*
 * News-list screen that reads its address and title from two static fields. With a network
 * connection it adds a NewsListFragment carrying them as arguments. Without one it shows a network
 * error and sets only the title. Back, from the key or the button listener, closes the screen.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.chart.NewsListFragment;
import com.telnetra.appfiance.ygy.network.ExchangeDialogHost;
import com.telnetra.appfiance.ygy.network.StatManager;

public class News_Activity extends android.support.v4.app.FragmentActivity
{
    /**
     * Static, so the values live beyond any one instance and are read in onCreate. Both start
     * empty.
     */
    public static String newsUrl = "";
    public static String newsTitle = "";
    private TextView titleView;
    private boolean keepState;
    private Button backButton;
    private StatManager statManager;

    public News_Activity()
    {
        statManager = StatManager.getWmTag();
    }

    /**
     * The fragment receives the address and title as the URL_NEWS and URL_TITLE arguments, and is
     * added into fragment_container with a single committed transaction.
     */
    private void showNewsFragment(String aNewsUrl, String aNewsTitle)
    {
        titleView.setText(aNewsTitle);
        NewsListFragment newsFragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("URL_NEWS", aNewsUrl);
        args.putString("URL_TITLE", aNewsTitle);
        newsFragment.setArguments(args);
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This uses add, not replace, so each call stacks another fragment into the container.
        transaction.add(R.id.fragment_container, newsFragment);
        transaction.commit();
        keepState = false;
    }

    /**
     * This closes the activity directly, without popping fragment back-stack entries first.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hf_xmlurl);
        titleView = (TextView) findViewById(R.id.url_title);
        backButton = (Button) findViewById(R.id.Btn_fanhui);
        backButton.setOnClickListener(new NewsCloseClick(this));
        // The fragment is built only when the network check passes. The title is shown in both
        // branches.
        if (new ExchangeDialogHost().checkNetwork(this))
        {
            showNewsFragment(newsUrl, newsTitle);
        } else
        {
            new ExchangeDialogHost().showNetworkError(this);
            titleView.setText(newsTitle);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // keepState, which showNewsFragment sets to false, is saved under the key "mykeepedstate".
        outState.putBoolean("mykeepedstate", keepState);
    }

}
