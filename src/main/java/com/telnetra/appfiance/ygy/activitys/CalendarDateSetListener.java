/*
 * Stores the date picked in the dialog on Tab_Calendar_Activity, and reloads events and relabels
 * the date button only when that date differs from the one already shown.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CalendarDateSetListener implements DatePickerDialog.OnDateSetListener {

	final Tab_Calendar_Activity activity;
	
	CalendarDateSetListener(Tab_Calendar_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.year = year;
		activity.month = month;
		activity.day = day;

		// Comparing formatted strings avoids a refetch when the same date is confirmed again;
		// month is passed as DatePicker supplies it, zero-based.
		if (!activity.formatDate(activity.year, activity.month, activity.day).equals(activity.selectedDate)) {
			activity.selectedDate = activity.formatDate(activity.year, activity.month, activity.day);
			activity.loadEvents(activity.selectedDate);
			activity.dateButton.setText(activity.selectedDate);
		}
	}

}
