/*
 * Loads news for a URL for NewsListFragment. It hides the content and shows the loading view,
 * records the URL through statManager, and fetches items into newsList in the background.
 * Afterwards it calls refreshList on the main thread, even when the fetch failed and code 1 was
 * posted to the fragment's handler.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.AsyncTask;
import android.view.View;

class NewsLoadTask extends AsyncTask<String, Void, Void> {

    final NewsListFragment owner;

    NewsLoadTask(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.contentView.setVisibility(View.INVISIBLE);
        owner.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(String... params) {
        return loadData(params);
    }

    protected Void loadData(String... stateCodes) {
        try {
            owner.statManager.write(stateCodes[0]);

            owner.newsList = owner.fetcher.fetchNews(stateCodes[0]);

            // Caps the list at 25 items; for example, 40 fetched items keep indices 0 to 24 as a
            // subList view.
            if (owner.newsList != null && owner.newsList.size() > 25) {
                owner.newsList = owner.newsList.subList(0, 25);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyError(owner.handler, 1);

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onLoaded(result);
    }

    protected void onLoaded(Void result) {
        super.onPostExecute(result);
        owner.refreshList();
    }
}
