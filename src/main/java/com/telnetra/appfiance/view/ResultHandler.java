/*
 * Runs on the NewsActivity side and acts on the total value sent by the loader. A value of 1 shows
 * the news. A value of 2 dismisses dialog 0 and shows an alert with the error text.
 */
package com.telnetra.appfiance.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler{
	final NewsActivity activity;
	
	ResultHandler(NewsActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int total=msg.getData().getInt("total");
		
		if(total==1){
			activity.showNews();
		}
		
		if(total==2){
			activity.dismissDialog(0);
			
			// The alert is skipped when errorMessage is empty, as it is after a successful load.
			if(!"".equals(activity.errorMessage)){
				  AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					
	        	  dialog.setTitle("通信异常").setMessage(activity.errorMessage).setNeutralButton("确认", new DismissListener(this)).show();
			 }
		}
		
	}
}
