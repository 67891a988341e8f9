/*
 * Opens WebView_baseA on the account-registration page, passing the page address and its title as
 * the "web_url" and "web_title" extras.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.view.View;

class OpenAccountClickListener implements View.OnClickListener {
	
	final RankingActivity activity;

	OpenAccountClickListener(RankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebView_baseA.class);
		intent.putExtra("web_url", "http://account.example/syb/OpenRegister.aspx");
		intent.putExtra("web_title", "开户申请");
		activity.startActivity(intent);
	}

}
