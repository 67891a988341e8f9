/*
 * Runs the owning NewsFragment's list refresh on a background thread, reporting code 900 to the
 * fragment from that thread if the refresh throws.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.AsyncTask;

class DataLoadTask extends AsyncTask<String, Void, Void> {

    final NewsFragment owner;

    DataLoadTask(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... params) {
        return loadData(params);
    }

    protected Void loadData(String... stateCodes) {
        try {
            owner.refreshList();
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyError(900);

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onLoaded(result);
    }

    protected void onLoaded(Void result) {
        super.onPostExecute(result);
        // This runs on the main thread after loadData whether or not the refresh failed, so 902
        // follows a 900 too.
        owner.notifyError(902);
    }
}
