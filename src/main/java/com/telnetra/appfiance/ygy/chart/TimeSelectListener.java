/*
 * On click, shows a dialog titled "选择周期" listing the chosetime string array, whose order must
 * match KLineFragment.periods because TimeItemClickListener indexes that array by the tapped
 * position.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;

import com.telnetra.appfiance.R;

class TimeSelectListener implements android.view.View.OnClickListener {
	public void onClick(View view) {
		String periodItems[] = fragment.getResources().getStringArray(R.array.chosetime);
		(new android.app.AlertDialog.Builder(this.fragment.getActivity()))
				.setTitle("选择周期").setItems(periodItems,
						new TimeItemClickListener(this)).show();

	}
	TimeSelectListener(KLineFragment fragment) {
		this.fragment=fragment;
	}
	final KLineFragment fragment;
}
