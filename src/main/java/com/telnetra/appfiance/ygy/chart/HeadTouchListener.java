package com.telnetra.appfiance.ygy.chart;

import android.view.MotionEvent;
import android.view.View;

class HeadTouchListener implements View.OnTouchListener {
	final GoldFragment fragment;

	HeadTouchListener(GoldFragment goldFragment) {
		fragment = goldFragment;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		switch (arg1.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.startValue = arg1.getY();
			fragment.endValue = 0;
			fragment.loading = false;
			break;

		case MotionEvent.ACTION_MOVE:
			fragment.currentValue = arg1.getY();
			if (fragment.currentValue > fragment.endValue && fragment.loading == false) {
				fragment.updateProgress(fragment.currentValue - fragment.startValue);
			} else {
				fragment.resetProgress();
			}
			fragment.endValue = fragment.currentValue;
			break;

		case MotionEvent.ACTION_UP:
			if (fragment.leftProgress.getProgress() <= 100)
				fragment.resetProgress();
			break;
		}
		return false;
	}
}
