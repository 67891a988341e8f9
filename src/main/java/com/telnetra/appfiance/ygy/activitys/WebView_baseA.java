/*
 * Generic page screen. It reads the web_title and web_url extras from the intent, shows the title
 * and loads the address in the layout's WebView. Subclasses such as TiYanQQ fill those extras
 * before calling onCreate.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telnetra.appfiance.R;

/**
 * 网页：地址 web_url，标题 web_title
 */
public class WebView_baseA extends Activity
{
    /**
     * Finishes the page whatever view is passed.
     */
    public void onClick(View v)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_base);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("web_title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        // With a plain WebViewClient set, clicked links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
