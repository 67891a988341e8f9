/*
 * Runs on the main thread and turns calendar-screen message codes into UI actions: a failure
 * toast, a no-data toast, an adapter refresh, or a pull-down reload.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CalendarHandler extends Handler {

	final Tab_Calendar_Activity activity;

	CalendarHandler(Tab_Calendar_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 900:
				Toast.makeText(activity.getApplicationContext(),
						"数据加载失败，请稍候重试", Toast.LENGTH_LONG).show();
				break;
			case 901:
				Toast.makeText(activity.getApplicationContext(), "今日无重要数据公布", Toast.LENGTH_LONG)
						.show();
				break;
			case 902:
				// The no-data toast appears only when quotes is non-null and empty; a null quotes
				// shows nothing extra.
				activity.updateAdapterData();
				if (activity.quotes != null && activity.quotes.size() == 0)
					Toast.makeText(activity.getApplicationContext(), "今日无重要数据公布", Toast.LENGTH_LONG)
							.show();
				activity.setLoadingVisible(false);
				break;
			case 903:
				// Reloads at most once per gesture, since CalendarTouchListener clears reloaded on
				// each touch-down; atTop is cleared here either way.
				if (activity.atTop && !activity.reloaded) {
					activity.loadEvents(activity.selectedDate);
					activity.reloaded = true;
				}
				activity.atTop = false;
				break;
			default:
				break;
		}
	}

}
