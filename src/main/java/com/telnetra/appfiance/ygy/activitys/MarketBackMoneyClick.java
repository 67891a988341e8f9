/*
 * Starts the MarketBackMoney screen from MainView when the view is clicked, passing no extras at
 * all.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.view.View;

class MarketBackMoneyClick implements View.OnClickListener {
	  final MainView activity;

	   MarketBackMoneyClick(MainView activity) {
	      this.activity = activity;
	   }

	   public void onClick(View view) {
	      Intent intent = new Intent();
	      intent.setClass(this.activity, MarketBackMoney.class);
	      this.activity.startActivity(intent);
	   }
}
