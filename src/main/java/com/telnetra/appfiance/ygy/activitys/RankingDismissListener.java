/*
 * Dialog button handler for RankingActivity that dismisses the dialog on any button and does
 * nothing else.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class RankingDismissListener implements DialogInterface.OnClickListener {
	
	final RankingActivity activity;
	
	RankingDismissListener(RankingActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
	}

}
