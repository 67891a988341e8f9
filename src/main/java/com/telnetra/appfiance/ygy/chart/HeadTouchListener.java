/*
 * Drives GoldFragment's pull-down progress from touches on its header. A press records the start
 * point and clears refreshed, each downward move grows progress by the distance from that start,
 * and lifting the finger resets progress when it is at or below 100.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.MotionEvent;
import android.view.View;

class HeadTouchListener implements View.OnTouchListener {
	final GoldFragment fragment;

	HeadTouchListener(GoldFragment goldFragment) {
		fragment = goldFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.startY = event.getY();
			fragment.lastY = 0;
			fragment.refreshed = false;
			break;

		case MotionEvent.ACTION_MOVE:
			fragment.currentY = event.getY();
			if (fragment.currentY > fragment.lastY && fragment.refreshed == false) {
				fragment.updateProgress(fragment.currentY - fragment.startY);
			} else {
				fragment.resetProgress();
			}
			fragment.lastY = fragment.currentY;
			break;

		case MotionEvent.ACTION_UP:
			if (fragment.leftProgress.getProgress() <= 100)
				fragment.resetProgress();
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
