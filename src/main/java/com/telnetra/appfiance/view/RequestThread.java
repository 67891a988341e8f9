/*
 * Background thread that loads news for NewsActivity and reports the result to a Handler through a
 * Bundle key named total: 1 means success and 2 means failure. Only mode 0, the default int value,
 * does any work. Any other mode must be set through setMode before start.
 */
package com.telnetra.appfiance.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RequestThread extends Thread{
	
	Handler handler;
	
	final NewsActivity activity;
	
	int mode;
	
	RequestThread(NewsActivity activity,Handler handler){
		this.activity=activity;
		this.handler=handler;
	}
	
	public void setMode(int mode){
		this.mode=mode;
	}
	
	public void run(){
		
		if(mode==0){
			try{ //得到新闻
				 activity.loadNews();
				 activity.errorMessage="";
				 
				 Message msg = handler.obtainMessage();
                 Bundle bundle = new Bundle();
                 bundle.putInt("total", 1);
                 msg.setData(bundle);
                 
                 handler.sendMessage(msg);
			}catch(Exception e){
				activity.loadingDialog.dismiss();
				// The error text is set before the message is sent, so the receiving handler can
				// read it.
				activity.errorMessage="请检查网络问题，重启程序";
				
				Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("total", 2);
                msg.setData(bundle);
                 
                handler.sendMessage(msg);
			}
		}
		
		if(mode==1){
			
		}
		
		if(mode==2){
			
		}
	}

}
