/*
 * Keeps NewsListFragment.atTop in step with scrolling: it is true only while row 0 is the first
 * visible row. The 903 pull-to-refresh handling checks it before reloading.
 */
package com.telnetra.appfiance.ygy.chart;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {

    final NewsListFragment owner;

    ScrollListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0)
            owner.atTop = true;
        else
            owner.atTop = false;
    }
}
