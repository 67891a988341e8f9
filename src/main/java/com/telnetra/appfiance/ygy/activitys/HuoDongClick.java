/*
 * Starts the HuoDongZQ screen from MainView when the view is clicked, passing no extras.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.view.View;

class HuoDongClick implements View.OnClickListener {
	  final MainView activity;

	   HuoDongClick(MainView activity) {
	      this.activity = activity;
	   }

	   public void onClick(View view) {
	      Intent intent = new Intent();
	      intent.setClass(this.activity, HuoDongZQ.class);
	      this.activity.startActivity(intent);
	   }
}
