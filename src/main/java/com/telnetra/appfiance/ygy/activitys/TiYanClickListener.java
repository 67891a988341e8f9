/*
 * Starts the TiYanQQ screen from MainView with an "id" extra of "tzty" in its bundle, which the
 * target screen can read from its intent extras.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TiYanClickListener implements View.OnClickListener {
	  final MainView activity;

	   TiYanClickListener(MainView activity) {
	      this.activity = activity;
	   }

	   public void onClick(View view) {
	      Intent intent = new Intent();
	      intent.setClass(this.activity, TiYanQQ.class);
	      Bundle bundle = new Bundle();
	      bundle.putString("id", "tzty");
	      intent.putExtras(bundle);
	      this.activity.startActivity(intent);
	   }
}
