/*
 * Flips klineView's choiceline flag on each click, leaves the button's selected and focusable
 * state equal to the new flag, and shows the matching toast.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;
import android.widget.Toast;

class LineToggleListener implements android.view.View.OnClickListener {
	public void onClick(View view) {

		if (fragment.klineView.getChoiceline()) {
			fragment.lineButton.setSelected(false);
			fragment.lineButton.setFocusable(false);
			Toast toast = Toast.makeText(this.fragment.getActivity(), "横向拖动-已开启",
					Toast.LENGTH_SHORT);
			toast.show();
		} else {
			fragment.lineButton.setSelected(true);
			fragment.lineButton.setFocusable(true);
			Toast toast = Toast.makeText(this.fragment.getActivity(), "横向拖动-已关闭",
					Toast.LENGTH_SHORT);
			toast.show();
		}
		// The flag is read again after the branch, so the toggle inverts the same value the branch
		// tested.
		fragment.klineView.setChoiceline(!fragment.klineView.getChoiceline());
	}

	LineToggleListener(KLineFragment fragment) {
		this.fragment=fragment;
	}
	final KLineFragment fragment;
}
