/*
 * Dialog button handler for PriceFA that only dismisses the dialog it was clicked in.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final PriceFA activity;

	DismissDialogListener(PriceFA activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
	}

}
