/*
 * Shows one news channel as a list loaded from the URL_NEWS argument, with a pull-down gesture
 * whose distance fills two progress bars. onCreateView reads the arguments, wires the list to the
 * adapter and to the click, scroll and touch listeners, then starts the first fetch. refreshList
 * turns whatever newsList holds into title/time rows, redraws the list and replaces the loading
 * spinner with it. The handler field is the way back into the fragment: updateProgress posts 903
 * to it at a full pull, and notifyError posts whatever code it is given.
 */
package com.telnetra.appfiance.ygy.chart;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.NewsItem;
import com.telnetra.appfiance.ygy.network.DensityUtil;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.StatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个新闻频道的列表（参数 URL_NEWS、URL_TITLE），下拉刷新
 */
public class NewsListFragment extends Fragment {

    ListView contentView;
    ProgressBar loadingView;
    ProgressBar headProgress;
    private ProgressBar rightProgress;
    private NewsAdapter adapter;

    String url;
    String urlTitle;
    /**
     * Raw items, cast to NewsItem when read; may be null, which refreshList treats as no items.
     */
    List newsList;
    /**
     * One map per row with the keys newsTypeHead and newsTypeTime; refreshList assigns a new list
     * instead of clearing this one, so code must read the field each time rather than keep the old
     * reference.
     */
    List newsMaps = new ArrayList();

    MarketDataFetcher fetcher = new MarketDataFetcher();
    StatManager statManager = StatManager.getYaoidTag();

    boolean atTop = true;
    boolean loadTriggered = false;
    float downY;
    float lastY;
    float currentY;

    final Handler handler = new MessageHandler(this);

    void fetchNews(String url) {
        // A fresh task is built on every call because an AsyncTask instance can be executed only
        // once.
        new NewsLoadTask(this).execute(url);
    }

    void notifyError(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }

    void showError(String title, int what) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage("数据加载失败，检查网络连接")
                .setPositiveButton("确定", new DialogDismissListener(this)).show();
    }

    void refreshList() {
        newsMaps = new ArrayList();
        // The null check sits in the loop condition, so a null newsList yields an empty row list
        // rather than an exception.
        for (int i = 0; newsList != null && i < newsList.size(); i++) {
            NewsItem item = (NewsItem) newsList.get(i);
            Map map = new HashMap();
            map.put("newsTypeHead", item.getTitle());
            map.put("newsTypeTime", item.getTime());
            newsMaps.add(map);
        }
        // Notify only after the row list is rebuilt so the adapter redraws from the new rows.
        adapter.notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        resetHeader();
    }

    void updateProgress(float distance) {
        // The converted length is scaled by 1.5 and then halved with integer division, capped at
        // 100: a converted value of 120 gives 180 / 2 = 90, while 140 gives 210 / 2 = 105, which
        // is capped to 100.
        int current = Math.min((int) (DensityUtil.dipToPx(getActivity(), distance) * 1.5) / 2, 100);
        headProgress.setProgress(current);
        rightProgress.setProgress(current);
        // Every call that reaches the cap posts 903 again, so a long pull past the cap sends it
        // repeatedly.
        if (current == 100) {
            handler.sendEmptyMessage(903);
        }
    }

    void resetHeader() {
        headProgress.setProgress(0);
        rightProgress.setProgress(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.etf_f, container, false);
        // getArguments() must be non-null here; a fragment created without a Bundle throws a
        // NullPointerException before any view is set up.
        url = getArguments().getString("URL_NEWS");
        urlTitle = getArguments().getString("URL_TITLE");
        contentView = (ListView) view.findViewById(R.id.newslistview);
        loadingView = (ProgressBar) view.findViewById(R.id.pb);
        headProgress = (ProgressBar) view.findViewById(R.id.pbl);
        rightProgress = (ProgressBar) view.findViewById(R.id.pbr);
        adapter = new NewsAdapter(this, getActivity());
        contentView.setAdapter(adapter);
        contentView.setOnItemClickListener(new ItemClickListener(this));
        contentView.setOnScrollListener(new ScrollListener(this));
        contentView.setOnTouchListener(new TouchListener(this));
        // The fetch starts last, once the list, spinner and adapter exist for the result to
        // update.
        fetchNews(url);
        return view;
    }
}
