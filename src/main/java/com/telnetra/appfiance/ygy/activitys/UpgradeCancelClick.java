/*
 * Negative button of the optional-upgrade dialog; it only dismisses the dialog and leaves the app
 * running unchanged.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;

class UpgradeCancelClick implements DialogInterface.OnClickListener {
	  final UpgradeCheckTask task;

	   UpgradeCancelClick(UpgradeCheckTask upgradeTask) {
	      this.task = upgradeTask;
	   }

	   public void onClick(DialogInterface dialog, int which) {
	      dialog.dismiss();
	   }
}
