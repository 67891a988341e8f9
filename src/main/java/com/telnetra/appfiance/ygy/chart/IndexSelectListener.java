/*
 * On click, shows a dialog titled "选择指标" that lists the typeitem string array from the fragment's
 * resources and hands item taps to an IndexItemClickListener built around this listener.
 */
package com.telnetra.appfiance.ygy.chart;

import android.view.View;

import com.telnetra.appfiance.R;

class IndexSelectListener implements android.view.View.OnClickListener {
	public void onClick(View view) {
		String indexItems[] = fragment.getResources().getStringArray(R.array.typeitem);
		(new android.app.AlertDialog.Builder(this.fragment.getActivity()))
				.setTitle("选择指标").setItems(indexItems,
						new IndexItemClickListener(this)).show();

	}
	IndexSelectListener(KLineFragment fragment) {
		this.fragment=fragment;
	}
	final KLineFragment fragment;
}
