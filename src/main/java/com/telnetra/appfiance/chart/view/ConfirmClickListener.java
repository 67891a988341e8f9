/*
 * On click, puts the dialog's two trimmed amounts, its reversed flag and its code into an intent
 * with a custom action. It broadcasts the intent through the dialog's context and then dismisses
 * the dialog.
 */
package com.telnetra.appfiance.chart.view;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final CustomDialog customDialog;

	ConfirmClickListener(CustomDialog customDialog) {
		this.customDialog = customDialog;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent();

		intent.putExtra("exchange1_num", this.customDialog.fromAmount
				.getText().toString().trim());
		intent.putExtra("exchange2_num", this.customDialog.toAmount
				.getText().toString().trim());
		intent.putExtra("exchange_bol", this.customDialog.reversed);
		intent.putExtra("code", customDialog.code);
		intent.setAction("android.intent.action.rmbpricechange");
		this.customDialog.context.sendBroadcast(intent);

		this.customDialog.dismiss();
	}
}
