/*
 * Loads optional quotes in the background through refreshOptional with the first parameter, then
 * clears the loading flag and posts 902 so the handler redraws the list.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

class OptionalLoadTask extends AsyncTask {
	  final OptionalView optionalView;

	   OptionalLoadTask(OptionalView optionalView) {
	      this.optionalView = optionalView;
	   }

	   protected Void loadOptionalData(String... params) {
	      try {
	    	  optionalView.refreshOptional(params[0]);
	      } catch (Exception e) {
	    	  // On failure it clears loading, posts 900 and cancels; a cancelled AsyncTask gets
	    	  // onCancelled in place of onPostExecute, so 902 is not sent.
	    	  OptionalView.setLoading(optionalView, false);
	          e.printStackTrace();
	          OptionalView.notifyHandler(optionalView, 900);
	          cancel(false);
	      }

	      return null;
	   }

	   protected void onDataLoaded(Void result) {
	      super.onPostExecute(result);
	      OptionalView.setLoading(optionalView, false);
	      OptionalView.notifyHandler(optionalView, 902);
	   }

	   protected Object doInBackground(Object[] params) {
	      // Arguments are cast to String[], so callers must pass strings.
	      return this.loadOptionalData((String[])params);
	   }

	   protected void onPostExecute(Object result) {
	      this.onDataLoaded((Void)result);
	   }

	   protected void onPreExecute() {
	      super.onPreExecute();
	   }
	}
