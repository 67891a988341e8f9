/*
 * Click listener on HuoDongZQ that opens the registration page through WebViewLauncher, titled
 * with the register label.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

import com.telnetra.appfiance.ygy.network.WebViewLauncher;

class RegisterClickListener implements View.OnClickListener {

	final HuoDongZQ activity;

	RegisterClickListener(HuoDongZQ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new WebViewLauncher().openWebPage(activity, "http://htinfo.marketinfo.example/syb/BackRegister.aspx", "立即注册");
	}

}
