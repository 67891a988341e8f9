/*
 * Opens WebView_baseA with the page URL and title in the web_url and web_title extras. The context
 * passed in must be able to start activities.
 */
package com.telnetra.appfiance.ygy.network;

import android.content.Context;
import android.content.Intent;

import com.telnetra.appfiance.ygy.activitys.WebView_baseA;

public class WebViewLauncher {
    
    public void openWebPage(Context activity, String url, String title) {
        Intent i = new Intent(activity, WebView_baseA.class);
        i.putExtra("web_url", url);
        i.putExtra("web_title", title);
        activity.startActivity(i);
    }
}
