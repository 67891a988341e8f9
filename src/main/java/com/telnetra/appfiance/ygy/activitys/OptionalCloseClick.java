/*
 * Finishes the OptionalView activity when the attached view is clicked.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class OptionalCloseClick implements View.OnClickListener {
	  final OptionalView optionalView;

	   OptionalCloseClick(OptionalView activity) {
	      this.optionalView = activity;
	   }

	   public void onClick(View view) {
	      this.optionalView.finish();
	   }
}
