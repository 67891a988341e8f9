/*
 * Click handler that closes the PriceFA screen by finishing the activity.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class PriceFinishListener implements View.OnClickListener {
	
	final PriceFA activity;
	
    PriceFinishListener(PriceFA activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    	activity.finish();
    }

}
