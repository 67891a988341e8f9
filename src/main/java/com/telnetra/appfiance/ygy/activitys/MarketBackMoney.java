/*
 * Back-money promotion screen that wires its back button to a close listener and opens the
 * registration page in the in-app web screen.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.telnetra.appfiance.R;

public class MarketBackMoney extends Activity
{
    Button backButton;

    /**
     * Its single View parameter fits the signature the framework uses for click handlers declared
     * in a layout. It passes the page address and title as web_url and web_title extras.
     */
    public void contact(View v)
    {
        Intent intent = new Intent(this, WebView_baseA.class);
        intent.putExtra("web_url", "http://htinfo.marketinfo.example/syb/BackRegister.aspx");
        intent.putExtra("web_title", "立即注册");
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backmoney);
        backButton = (Button) findViewById(R.id.backbtn);
        backButton.setOnClickListener(new MarketBackMoneyCloseClick(this));

    }
}
