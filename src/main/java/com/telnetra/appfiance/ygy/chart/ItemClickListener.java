/*
 * Opens the news detail pager for a tapped row of the owning NewsListFragment. It passes the links
 * of every item in newsList, in list order, with the tapped position and, when set, the fragment's
 * URL title.
 */
package com.telnetra.appfiance.ygy.chart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telnetra.appfiance.ygy.activitys.NewsDetailView_ViewPager;
import com.telnetra.appfiance.ygy.data.NewsItem;

import java.util.ArrayList;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final NewsListFragment owner;

    ItemClickListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.newsList.size() < position || position < 0)
            return;

        int size = owner.newsList.size();
        ArrayList<String> linkArray = new ArrayList<>();
        NewsItem newsItem;
        for (int m = 0; m < size; m++) {
            newsItem = (NewsItem) owner.newsList.get(m);
            linkArray.add(newsItem.getLink());
        }

        Intent intent = new Intent(owner.getActivity(), NewsDetailView_ViewPager.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("link", linkArray);
        // The position travels as text, so row 3 becomes "3", next to the full link list rather
        // than a single link.
        bundle.putString("position", position + "");
        if (null != owner.urlTitle)
            bundle.putString("URL_TITLE", owner.urlTitle);

        intent.putExtras(bundle);
        owner.startActivity(intent);
    }
}
