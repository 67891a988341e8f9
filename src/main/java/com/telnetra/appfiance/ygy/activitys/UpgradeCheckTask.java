/*
 * Checks for an upgrade. onPreExecute creates the activity's fetcher, doInBackground stores the
 * server's raw reply text on the activity, and the result step reads that text to pick a dialog.
 * The reply's first character selects the case, and the button listeners use the text from index 2
 * onward as the download address. Any other status character shows no dialog.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.telnetra.appfiance.ygy.network.MarketDataFetcher;

class UpgradeCheckTask extends AsyncTask {
   final MainActivity activity;

   UpgradeCheckTask(MainActivity activity) {
      this.activity = activity;
   }

   protected Void checkUpgrade(Void... params) {
      this.activity.upgradeInfo = this.activity.dataLoader.fetchRawText("https://m.marketnews.example/Upgrade.aspx?ver=TELNETRA_ANDROID_V2.0.1");
      return null;
   }

   // The first character of the reply is the upgrade status: "1" optional, "2" required
   protected void showUpgradeDialog(Void result) {
      super.onPostExecute(result);
      // substring(0, 1) needs at least one character, so an empty reply throws here on the UI
      // thread.
      String symbol = this.activity.upgradeInfo.substring(0, 1);
      AlertDialog.Builder builder;
      if ("1".equals(symbol)) {
         builder = new AlertDialog.Builder(this.activity);
         builder.setMessage("发现新版本，需要下载最新版吗？");
         builder.setPositiveButton("更新", new UpgradePositiveClick(this));
         builder.setNegativeButton("不更新", new UpgradeCancelClick(this));
         builder.create().show();
      } else if ("2".equals(symbol)) {
         // The required case offers no cancel button, only the download action.
         builder = new AlertDialog.Builder(this.activity);
         builder.setMessage("请更新到最新版使用！");
         builder.setTitle("提示");
         builder.setPositiveButton("更新", new UpgradeDownloadClick(this));
         builder.create().show();
      }
   }

   protected Object doInBackground(Object[] params) {
      return this.checkUpgrade((Void[])params);
   }

   protected void onPostExecute(Object result) {
      this.showUpgradeDialog((Void)result);
   }

   protected void onPreExecute() {
      super.onPreExecute();
      activity.dataLoader = new MarketDataFetcher();
   }
}
