/*
 * Menu screen of four image tiles and a back button, each wired to its own listener class that
 * receives this activity. A hotline dial handler is included. The pause and resume callbacks
 * report the screen to StatAgent, and onDestroy clears a visibility flag.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.stat.agent.StatAgent;
import com.telnetra.appfiance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainView extends Activity
{

    private ImageView tztyView;
    private ImageView ggzxView;
    private ImageView hdzqView;
    private ImageView ssjeView;

    /**
     * True from construction and false once onDestroy has run.
     */
    boolean isVisible;
    /**
     * baseUrl, cacheMap and itemList are set up in the constructor, before onCreate runs.
     */
    String baseUrl;
    private Map cacheMap;
    private List itemList;

    public MainView()
    {
        isVisible = true;
        baseUrl = "http://tool.marketinfo.example/mob/source/cpbd_mob.asp?id=";
        cacheMap = new HashMap();
        itemList = new ArrayList();
    }

    /**
     * Each tile gets a separate listener instance, and the tile-to-listener pairing is fixed here:
     * tzty, ggzx, hdzq and ssje map in that order to the four listener classes.
     */
    private void initViews()
    {
        tztyView = (ImageView) findViewById(R.id.tzty);
        tztyView.setOnClickListener(new MainViewCloseClick(this));
        ggzxView = (ImageView) findViewById(R.id.ggzx);
        ggzxView.setOnClickListener(new TiYanClickListener(this));
        hdzqView = (ImageView) findViewById(R.id.hdzq);
        hdzqView.setOnClickListener(new ExpertCommentClick(this));
        ssjeView = (ImageView) findViewById(R.id.ssje);
        ssjeView.setOnClickListener(new HuoDongClick(this));
    }

    /**
     * Only btn_tel is handled. Any other id falls through the switch and nothing happens.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_tel:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainview);
        Button backButton = (Button) findViewById(R.id.backbtn);
        // The back button is wired before initViews, and both need setContentView to have run
        // first or findViewById returns null.
        backButton.setOnClickListener(new MarketBackMoneyClick(this));
        initViews();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        isVisible = false;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        StatAgent.onResume(this);
    }
}
