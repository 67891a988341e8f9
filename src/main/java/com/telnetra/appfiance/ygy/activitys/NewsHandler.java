/*
 * On message 924, closes the news screen's sliding panel and clears panelOpen, so the toggle
 * button's next click opens it again; other codes are ignored.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Handler;
import android.os.Message;

class NewsHandler extends Handler {
	
	final Tab_News_Activity activity;

	NewsHandler(Tab_News_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 924:
				activity.slidingPanel.close(activity.panelView);
				activity.panelOpen = false;
				break;
			default:
				break;
		}
	}

}
