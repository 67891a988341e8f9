/*
 * Click listener that closes the given NewsActivity by calling finish on any click.
 */
package com.telnetra.appfiance.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final NewsActivity activity;
	
	CloseClickListener(NewsActivity activity){
		this.activity=activity;
	}
	
	
	public void onClick(View v) {
		activity.finish();
	}
	
}
