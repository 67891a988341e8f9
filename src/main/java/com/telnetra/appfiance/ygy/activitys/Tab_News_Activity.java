/*
 * News screen with a side panel of feeds, the list for the chosen feed and the user's saved
 * articles. The static newsUrl selects the feed. refresh swaps in a NewsListFragment for it and
 * records it as shown, and onResume reloads the saved list and refreshes only when newsUrl has
 * changed. A click on a saved article opens the detail pager, a click on a feed switches to it,
 * and every click sends message 924.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.chart.NewsListFragment;
import com.telnetra.appfiance.ygy.data.QuoteRecord;
import com.telnetra.appfiance.ygy.db.NewsKeepDao;
import com.telnetra.appfiance.ygy.network.SlidingPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯：频道面板、所选频道的新闻列表、我的收藏
 */
public class Tab_News_Activity extends FragmentActivity implements AdapterView.OnItemClickListener
{
    /**
     * Static, so the chosen feed outlives this activity instance.
     */
    public static String newsUrl = "http://tool.fx678.com/mob/source/yaowensudi.xml";

    /**
     * feedNames and feedUrls are parallel: name i labels URL i.
     */
    static final String[] feedNames = { "要闻速递", "专家评论" };
    static final String[] feedUrls = { "http://tool.fx678.com/mob/source/yaowensudi.xml",
            "http://tool.marketnews.example/mob/source/zhuanjia.xml" };

    boolean panelOpen = false;
    SlidingPanel slidingPanel = new SlidingPanel();
    View panelView;
    final Handler handler = new NewsHandler(this);

    private String shownUrl;
    private TextView titleView;
    private ListView feedList;
    private ListView keepList;
    private List kept = new ArrayList();

    void refresh()
    {
        // Recorded so onResume can skip rebuilding a list that is already shown.
        shownUrl = newsUrl;
        String title = "新闻资讯";
        // The title stays the generic one when newsUrl is not among the known feeds.
        for (int i = 0; i < feedUrls.length; i++)
        {
            if (feedUrls[i].equals(newsUrl))
                title = feedNames[i];
        }
        titleView.setText(title);
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("URL_NEWS", newsUrl);
        args.putString("URL_TITLE", title);
        fragment.setArguments(args);
        // replace leaves a single list fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    private void loadKept()
    {
        // The database is opened, read and closed before the rows are used.
        NewsKeepDao dao = new NewsKeepDao(this);
        dao.open();
        kept = dao.findAll();
        dao.close();
        List titles = new ArrayList();
        for (int i = 0; i < kept.size(); i++)
            titles.add(((QuoteRecord) kept.get(i)).getTitle());
        keepList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (parent == keepList)
        {
            // All saved ids go to the pager, and position, sent as a string, picks the one to open
            // first.
            ArrayList links = new ArrayList();
            for (int i = 0; i < kept.size(); i++)
                links.add(((QuoteRecord) kept.get(i)).getNewsId());
            Intent intent = new Intent(this, KeepDetailView_ViewPager.class);
            intent.putStringArrayListExtra("link", links);
            intent.putExtra("position", String.valueOf(position));
            startActivity(intent);
        } else
        {
            // The feed list adapter is built from feedNames, so position indexes feedUrls
            // directly.
            newsUrl = feedUrls[position];
            refresh();
        }
        handler.sendEmptyMessage(924);
    }

    @Override
    public void onBackPressed()
    {
        getParent().onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_news);
        titleView = (TextView) findViewById(R.id.title);
        panelView = findViewById(R.id.newspanel);
        feedList = (ListView) findViewById(R.id.feedlist);
        keepList = (ListView) findViewById(R.id.keeplist);
        feedList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, feedNames));
        feedList.setOnItemClickListener(this);
        keepList.setOnItemClickListener(this);
        findViewById(R.id.newstoggle).setOnClickListener(new NewsToggleClickListener(this));
        findViewById(R.id.newsrefresh).setOnClickListener(new NewsRefreshClickListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        loadKept();
        // On first resume shownUrl is null, so the list is always built once.
        if (!newsUrl.equals(shownUrl))
            refresh();
    }
}
