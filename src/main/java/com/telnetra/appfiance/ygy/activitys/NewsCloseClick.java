/*
 * Finishes the News_Activity screen when the attached view is clicked.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class NewsCloseClick implements View.OnClickListener {
	  final News_Activity activity;

	   NewsCloseClick(News_Activity activity) {
	      this.activity = activity;
	   }

	   public void onClick(View view) {
	      this.activity.finish();
	   }
}
