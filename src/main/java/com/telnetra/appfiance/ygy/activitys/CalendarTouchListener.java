/*
 * Tracks a vertical drag on the calendar list and passes its length to the activity's progress
 * display, resetting the display when the finger moves up or lifts.
 */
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
				activity.startY = event.getY();
				activity.lastY = 0;
				activity.reloaded = false;
				break;
			case MotionEvent.ACTION_UP:
				if (activity.rightProgress.getProgress() <= 100)
					activity.resetProgress();
				break;
			case MotionEvent.ACTION_MOVE:
				activity.currentY = event.getY();
				// Downward motion since the last event updates progress with the total distance
				// from touch-down, e.g. startY 200 and currentY 260 give 60.
				if (activity.currentY > activity.lastY && !activity.reloaded) {
					float tmp = activity.currentY - activity.startY;
					activity.updateProgress(tmp);
				} else {
					activity.resetProgress();
				}
				activity.lastY = activity.currentY;
				break;
		}
		// Returning false leaves the event to the list, so normal scrolling still happens.
		return false;
	}

}
