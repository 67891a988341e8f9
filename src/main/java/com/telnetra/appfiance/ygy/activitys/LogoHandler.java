/*
 * Handles message 925 by reading the saved ad setting in the "config" preferences and opening
 * either the ad screen (value "1") or the main activity, then finishing the host activity. Other
 * messages are ignored.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LogoHandler extends Handler {

	final LogoView activity;

	LogoHandler(LogoView activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 925:
				// AdConfigTask 保存的广告设置决定是否先显示广告页
				String show = activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("ht_ad_android_show", "0");
				Class next = "1".equals(show) ? HTADView.class : MainActivity.class;
				activity.startActivity(new Intent(activity, next));
				// finish removes the host from the back stack, so Back does not return to it.
				activity.finish();
				break;
			default:
				break;
		}
	}

}
