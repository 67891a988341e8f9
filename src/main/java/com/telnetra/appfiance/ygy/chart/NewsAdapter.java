/*
 * Feeds the owning NewsListFragment's newsMaps into list rows, each showing a headline and a time
 * from the "newsTypeHead" and "newsTypeTime" keys. Count and items come from newsMaps, but
 * getView's empty check reads newsList, so the two lists must stay in step.
 */
package com.telnetra.appfiance.ygy.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.appfiance.R;

import java.util.Map;

class NewsAdapter extends BaseAdapter {

    final NewsListFragment owner;

    public NewsAdapter(NewsListFragment owner, Context context) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.newsMaps.size();
    }

    @Override
    public Object getItem(int i) {
        return owner.newsMaps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Yields null for a negative position or an empty newsList; otherwise it reuses the
        // recycled row and inflates only when none is given.
        if (i < 0 || owner.newsList.size() <= 0) {
            view = null;
        } else {
            if (null == view) {
                view = LayoutInflater.from(owner.getActivity()).inflate(R.layout.newslistitems, null);
            }

            TextView htexts = (TextView) view.findViewById(R.id.newsHead);
            TextView times = (TextView) view.findViewById(R.id.newsTime);

            Map map = (Map) owner.newsMaps.get(i);
            htexts.setText((String) map.get("newsTypeHead"));
            times.setText((String) map.get("newsTypeTime"));
        }

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
