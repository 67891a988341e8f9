/*
 * Closes the MainView activity when the attached view is clicked.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class MainViewCloseClick implements View.OnClickListener {
	  final MainView activity;

	   MainViewCloseClick(MainView activity) {
	      this.activity = activity;
	   }

	   public void onClick(View view) {
	      this.activity.finish();
	   }
}
