/*
 * Shows ETF quote rows for one of two feeds chosen by the "position" argument, with pull-down to
 * reload. onCreateView picks the URL, binds views, starts a GoldLoadTask and attaches scroll and
 * touch listeners. refreshList turns loaded records into maps for an EtfAdapter. Pull distance
 * fills two progress bars through updateProgress, and a full bar while at the top posts 903 to the
 * handler.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.EtfQuote;
import com.telnetra.appfiance.ygy.network.DensityUtil;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.StatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoldFragment extends Fragment {

    ListView listView;
    ProgressBar progressBar;
    private ProgressBar rightProgress;
    ProgressBar leftProgress;

    private String[] urls = {"http://unews.fx678.com/union/HT/ETFAU.xml", "http://unews.fx678.com/union/HT/ETFAG.xml"};

    String url;

    MarketDataFetcher fetcher;
    StatManager statManager = StatManager.getYaoidTag();
    /**
     * 列表
     */
    List mapList;
    List records;
    private EtfAdapter adapter;

    private final String timeKey = "time";
    private final String valueKey = "val";
    private final String prevValueKey = "preval";
    private final String amplitudeKey = "amplitude";

    /**************************************************** 列表下拉 */
    float currentY;
    float startY;
    float lastY;

    /**
     * Whether the list sits at its first row; updateProgress ignores pulls while this is false.
     */
    boolean atTop = true;

    /**************************************************** 事件处理逻辑 */
    boolean refreshed = false;

    final Handler handler = new DataLoadHandler(this);

    void fetchNews(String url) {
        new GoldLoadTask(this).execute(new String[]{url, null, null});
    }

    /**
     * Only positions 0 and 1 pick a feed; any other value leaves url as it was, null for a new
     * fragment.
     */
    private void selectUrl() {
        Bundle arguments = getArguments();
        int position = arguments.getInt("position");
        switch (position) {
            case 0:
            case 1:
                url = urls[position];
                break;
        }
    }

    private void bindListeners() {
        listView.setOnScrollListener(new ListScrollListener(this));
        listView.setOnTouchListener(new HeadTouchListener(this));
    }

    final void resetProgress() {
        leftProgress.setProgress(0);
        rightProgress.setProgress(0);
    }

    private void fillProgress() {
        rightProgress.setProgress(100);
        leftProgress.setProgress(100);
    }

    /**
     * The distance goes through DensityUtil.dipToPx, is scaled by 1.5 and halved per bar. For
     * example, a result of 80 gives current 120 and each bar 60, while 200 or more fills both.
     */
    void updateProgress(float dis) {
        float current = (float) (DensityUtil.dipToPx(getActivity(), dis) * 1.5);

        if (atTop) {
            if (current >= 200) {
                fillProgress();
            } else {
                rightProgress.setProgress((int) current / 2);
                leftProgress.setProgress((int) current / 2);
            }

            // This check runs on every call that reaches it, so 903 can be sent several times
            // during one long pull.
            if (rightProgress.getProgress() == 100) {
                fillProgress();
                handler.sendEmptyMessage(903);
            }
        }
    }

    private void bindViews(View view) {
        listView = (ListView) view.findViewById(R.id.newslistview);
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        rightProgress = (ProgressBar) view.findViewById(R.id.pbr);
        leftProgress = (ProgressBar) view.findViewById(R.id.pbl);
    }

    /**
     * Does nothing until records is set. Otherwise it copies each EtfQuote's time, value, previous
     * value and amplitude into a map under the key fields. It then replaces the list's adapter
     * with a new EtfAdapter over those maps.
     */
    public void refreshList() {
        if (records == null) return;

        mapList = new ArrayList();
        Map map;
        for (int i = 0; i < records.size(); i++) {

            map = new HashMap();
            EtfQuote quote = (EtfQuote) records.get(i);

            map.put(timeKey, quote.getTime());
            map.put(valueKey, quote.getValue());
            map.put(prevValueKey, quote.getPreValue());
            map.put(amplitudeKey, quote.getAmplitude());
            mapList.add(map);
        }

        adapter = new EtfAdapter(this, getActivity(), mapList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The url must be chosen before fetchNews, and the views bound before the task and listeners
     * use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.etf_f, container, false);
        fetcher = new MarketDataFetcher();
        selectUrl();
        bindViews(view);
        fetchNews(url);
        bindListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetProgress();
    }

}
