/*
 * Main-thread handler that reports a data-fetch failure on RankingActivity through its showAlert
 * dialog, with a fixed title and text.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Handler;
import android.os.Message;

class RankingHandler extends Handler {
	
	final RankingActivity activity;

	RankingHandler(RankingActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// every message shows the error dialog
		switch (1) {
			case 1:
				activity.showAlert("注意", "数据获取异常，请稍后重试");
				break;
			default:
				break;
		}
	}

}
