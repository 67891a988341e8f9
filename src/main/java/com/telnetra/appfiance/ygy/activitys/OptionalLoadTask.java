package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

class OptionalLoadTask extends AsyncTask {
	  final OptionalView optionalView;

	   OptionalLoadTask(OptionalView optionalView) {
	      this.optionalView = optionalView;
	   }

	   protected Void loadOptionalData(String... paraArrayOfString) {
	      try {
	    	  optionalView.refreshOptional(paraArrayOfString[0]);
	      } catch (Exception e) {
	    	  OptionalView.setLoading(optionalView, false);
	          e.printStackTrace();
	          OptionalView.notifyHandler(optionalView, 900);
	          cancel(false);
	      }

	      return null;
	   }

	   protected void onDataLoaded(Void paramVoid) {
	      super.onPostExecute(paramVoid);
	      OptionalView.setLoading(optionalView, false);
	      OptionalView.notifyHandler(optionalView, 902);
	   }

	   protected Object doInBackground(Object[] paramArrayOfObject) {
	      return this.loadOptionalData((String[])paramArrayOfObject);
	   }

	   protected void onPostExecute(Object paramObject) {
	      this.onDataLoaded((Void)paramObject);
	   }

	   protected void onPreExecute() {
	      super.onPreExecute();
	   }
	}
