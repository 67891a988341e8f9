/*
 * Download button of the required-upgrade dialog. It opens the stored upgrade reply from its third
 * character onward through an ACTION_VIEW intent, so a reply of "2|addr" opens "addr".
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpgradeDownloadClick implements DialogInterface.OnClickListener {
	  final UpgradeCheckTask task;

	   UpgradeDownloadClick(UpgradeCheckTask upgradeTask) {
	      this.task = upgradeTask;
	   }

	   public void onClick(DialogInterface dialog, int which) {
	      Intent intent = new Intent(Intent.ACTION_VIEW);
	      Uri location = Uri.parse(this.task.activity.upgradeInfo.substring(2, this.task.activity.upgradeInfo.length()));
	      intent.setData(location);
	      this.task.activity.startActivity(intent);
	   }
}
