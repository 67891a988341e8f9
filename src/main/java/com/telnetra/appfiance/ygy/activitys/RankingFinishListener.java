/*
 * Click handler that closes the RankingActivity screen by finishing it.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.view.View;

class RankingFinishListener implements View.OnClickListener {
	
	final RankingActivity activity;
	
    RankingFinishListener(RankingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    	activity.finish();
    }

}
