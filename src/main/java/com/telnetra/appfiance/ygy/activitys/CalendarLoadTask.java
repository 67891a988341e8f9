/*
 * Fetches one day's calendar events off the main thread into activity.quotes. The loading
 * indicator is shown before the fetch and hidden after it, and 902 is then sent to refresh the
 * list.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.os.AsyncTask;

class CalendarLoadTask extends AsyncTask<String, String, Void> {

	final Tab_Calendar_Activity activity;
	
	CalendarLoadTask(Tab_Calendar_Activity activity) {
		this.activity = activity;
	}
	
	protected Void loadEvents(String... params) {
		try {
			// params[0] is the date string appended to the query; a failure sends 900 and leaves
			// quotes unchanged.
			activity.quotes = activity.fetcher.fetchCalendarEvents("http://calendar.example/Calendar.aspx?date=" + params[0]);

		} catch (Exception e) {
			activity.sendMessage(900);
		}
		return null;
	}

	protected void showResult(Void result) {

		super.onPostExecute(result);

		activity.setLoadingVisible(false);
		// Both progress bars are cleared only when rightProgress has reached 100.
		if (activity.rightProgress.getProgress() == 100) {
			activity.rightProgress.setProgress(0);
			activity.leftProgress.setProgress(0);
		}
		// Sent even after a failed fetch, because the exception is caught and onPostExecute still
		// runs.
		activity.sendMessage(902);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.setLoadingVisible(true);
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
