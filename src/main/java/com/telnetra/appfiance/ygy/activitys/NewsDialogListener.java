/*
 * Dialog button handler for Tab_News_Activity whose onClick takes no action for any button.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class NewsDialogListener implements DialogInterface.OnClickListener {
	
	final Tab_News_Activity activity;

	NewsDialogListener(Tab_News_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}

}
