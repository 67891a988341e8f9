/*
 * Finishes the MarketBackMoney activity when the attached view is clicked.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class MarketBackMoneyCloseClick implements View.OnClickListener {
	  final MarketBackMoney marketActivity;

	   MarketBackMoneyCloseClick(MarketBackMoney marketActivity) {
	      this.marketActivity = marketActivity;
	   }

	   public void onClick(View view) {
	      this.marketActivity.finish();
	   }
	}
