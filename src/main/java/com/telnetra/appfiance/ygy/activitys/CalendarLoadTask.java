package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

class CalendarLoadTask extends AsyncTask<String, String, Void> {

	final Tab_Calendar_Activity activity;
	
	CalendarLoadTask(Tab_Calendar_Activity activity) {
		this.activity = activity;
	}
	
	protected Void loadEvents(String... params) {
		try {
			activity.fetchedList = activity.dataLoader.fetchList("http://calendar.example/Calendar.aspx?date=" + params[0]);

		} catch (Exception e) {
			activity.sendMessage(900);
		}
		return null;
	}

	protected void showResult(Void result) {

		super.onPostExecute(result);

		activity.setLoading(false);
		if (activity.pullProgress.getProgress() == 100) {
			activity.pullProgress.setProgress(0);
			activity.secondProgress.setProgress(0);
		}
		activity.sendMessage(902);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.setLoading(true);
	}

	@Override
	protected Void doInBackground(String... params) {
		return loadEvents(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

}
