package com.telnetra.appfiance.ygy.activitys;

class OptionalRefreshThread extends Thread {
	  final OptionalView optionalView;

	   OptionalRefreshThread(OptionalView optionalView) {
	      this.optionalView = optionalView;
	   }

	   // Asks for a quote refresh every ten seconds while auto refresh is on
	   public void run() {
	      // autoRefresh is checked again after each sleep, so clearing it stops the loop within
	      // ten seconds. An interrupt ends the wait early, but 919 is still sent.
	      while(optionalView.autoRefresh) {
	         try {
	            Thread.sleep(10000L);
	         } catch (InterruptedException e) {
	            e.printStackTrace();
	         }

	         OptionalView.notifyHandler(this.optionalView, 919);
	      }

	   }
	}
