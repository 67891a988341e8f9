/*
 * Dialog button handler that starts a background SaveOptionalThread to store the current PriceFA
 * item, then dismisses the dialog without waiting for the save.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class AddOptionalConfirmListener implements DialogInterface.OnClickListener {

	final PriceFA activity;
	
	AddOptionalConfirmListener(PriceFA activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		new SaveOptionalThread(this).start();
		dialog.dismiss();
	}

}
