/*
 * Dismisses its dialog when the view is clicked, without sending any broadcast.
 */
package com.telnetra.appfiance.chart.view;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
	final CustomDialog dialog;

	CancelClickListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
