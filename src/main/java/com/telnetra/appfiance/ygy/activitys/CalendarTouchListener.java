package com.telnetra.appfiance.ygy.activitys;

import android.view.MotionEvent;
import android.view.View;

class CalendarTouchListener implements View.OnTouchListener {
	
	final Tab_Calendar_Activity activity;

	CalendarTouchListener(Tab_Calendar_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				activity.touchStartY = event.getY();
				activity.touchStartX = 0;
				activity.touching = false;
				break;
			case MotionEvent.ACTION_UP:
				if (activity.rightProgress.getProgress() <= 100)
					activity.resetProgress();
				break;
			case MotionEvent.ACTION_MOVE:
				activity.scrollOffset = event.getY();
				if (activity.scrollOffset > activity.touchStartX && !activity.touching) {
					float tmp = activity.scrollOffset - activity.touchStartY;
					activity.updateProgress(tmp);
				} else {
					activity.resetProgress();
				}
				activity.touchStartX = activity.scrollOffset;
				break;
		}
		return false;
	}

}
