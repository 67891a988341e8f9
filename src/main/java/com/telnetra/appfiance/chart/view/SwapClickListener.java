/*
 * Swaps the dialog's two sides and flips reversed, so later typing applies the rate the other way.
 */
package com.telnetra.appfiance.chart.view;

import android.view.View;

class SwapClickListener implements View.OnClickListener {
	final CustomDialog dialog;

	SwapClickListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.swapCurrencies();
		dialog.reversed = (!dialog.reversed);
	}
}
