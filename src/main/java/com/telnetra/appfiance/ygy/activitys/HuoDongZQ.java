/*
 * Shows the activity-zone screen without a title bar, hands its back and contact buttons to
 * listener objects built around this activity, and offers a hotline dial action.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.telnetra.appfiance.R;

/**
 *
 * @Todo 活动专区
 */
public class HuoDongZQ extends Activity
{
    Button backButton;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms the
     * call and no call permission is needed.
     */
    public void onClick(View v)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "400-000-0000"));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature has to run before setContentView, because the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huodongzq);
        backButton = (Button) findViewById(R.id.backbtn);
        backButton.setOnClickListener(new CloseClickListener(this));
        Button contactButton = (Button) findViewById(R.id.contact_button);
        contactButton.setOnClickListener(new RegisterClickListener(this));
    }
}
