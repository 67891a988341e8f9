package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

	final HuoDongZQ activity;

	RegisterClickListener(HuoDongZQ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebView_baseA.class);
		intent.putExtra("web_url", "http://htinfo.marketinfo.example/syb/BackRegister.aspx");
		intent.putExtra("web_title", "立即注册");
		activity.startActivity(intent);
	}

}
