/*
 * Web page screen. Before WebView_baseA.onCreate runs, it writes into the same intent a product
 * page address built from the id extra and a fixed title.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Bundle;

/**
 * 产品页：MainView 的基地址加上 id
 */
public class TiYanQQ extends WebView_baseA
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // These extras have to be set before super.onCreate, which reads web_url and web_title
        // from this intent.
        getIntent().putExtra("web_url", "http://tool.marketinfo.example/mob/source/cpbd_mob.asp?id=" + getIntent().getStringExtra("id"));
        getIntent().putExtra("web_title", "投资体验");
        super.onCreate(savedInstanceState);
    }
}
