/*
 * Downloads ad settings in the background and copies them into the activity's "config"
 * preferences. onPreExecute runs first on the UI thread and creates the fetcher and the editor
 * that doInBackground later fills, so the task must be started through execute for those fields to
 * exist. The parameter is a nested string array: its first row holds the version-info address at
 * index 0 and the feed address at index 1. When the ad is marked as shown and its version differs
 * from the stored one, its image is saved to a private file before the settings are written.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.telnetra.appfiance.ygy.data.AdInfo;
import com.telnetra.appfiance.ygy.data.ArticleSummary;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.ScreenshotUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

class AdConfigTask extends AsyncTask {
   private MarketDataFetcher fetcher;
   private SharedPreferences.Editor editor;
   final MainActivity activity;

   AdConfigTask(MainActivity activity) {
      this.activity = activity;
   }

   protected Void fetchAdConfig(String[]... params) {
      try {
         List feedEntries = this.fetcher.fetchFeedEntries(params[0][1]);
         AdInfo ad = this.fetcher.fetchVersionInfo(params[0][0]);
         // With the default "0", a first run downloads the image whenever the show flag is "1",
         // unless the server version is itself "0".
         if ("1".equals(ad.getAndroidShow()) && !ad.getVersion().equals(activity.prefs.getString("ht_ad_version", "0"))) {
            InputStream in = new URL(ad.getAndroidUrl()).openStream();
            try {
               ScreenshotUtil.saveBitmap(BitmapFactory.decodeStream(in), activity.getFileStreamPath("ht_ad.png").getPath());
            } finally {
               in.close();
            }
         }
         this.editor.putString("ht_ad_version", ad.getVersion());
         this.editor.putString("ht_ad_android_show", ad.getAndroidShow());
         this.editor.putString("ht_ad_android_url", ad.getAndroidUrl());
         this.editor.putString("androidpad_show", ad.getAndroidPadShow());
         this.editor.putString("ht_ad_androidpad_url", ad.getAndroidPadUrl());
         this.editor.putString("ht_ad_describe_modify_date", ad.getModifyDate());
         this.editor.putString("ht_ad_describe_expire_date", ad.getExpireDate());
         // Feed entries are stored as a count plus indexed keys, so two entries give ht_ad2_num
         // "2" with ht_ad2_key0/ht_ad2_url0 and ht_ad2_key1/ht_ad2_url1; readers loop up to that
         // count.
         this.editor.putString("ht_ad2_num", String.valueOf(feedEntries.size()));
         for(int i = 0; i < feedEntries.size(); i++) {
            this.editor.putString("ht_ad2_key" + i, ((ArticleSummary)feedEntries.get(i)).getImageUrl());
            this.editor.putString("ht_ad2_url" + i, ((ArticleSummary)feedEntries.get(i)).getLink());
         }

         // The commit comes last, so any exception above skips it and leaves the stored settings
         // as they were, though an image saved earlier stays on disk.
         this.editor.commit();
      } catch (Exception e) {
      }

      return null;
   }

   protected void applyAdResult(Void result) {
      super.onPostExecute(result);
   }

   /**
    * The generic AsyncTask entry casts its arguments to String[][], so callers must pass string
    * arrays or this throws ClassCastException.
    */
   protected Object doInBackground(Object[] params) {
      return this.fetchAdConfig((String[][])params);
   }

   protected void onPostExecute(Object result) {
      this.applyAdResult((Void)result);
   }

   protected void onPreExecute() {
      super.onPreExecute();
      this.fetcher = new MarketDataFetcher();
      activity.prefs = this.activity.getSharedPreferences("config", Context.MODE_PRIVATE);
      this.editor = activity.prefs.edit();
   }
}
