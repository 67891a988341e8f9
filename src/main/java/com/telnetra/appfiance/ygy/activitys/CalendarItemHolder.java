/*
 * Caches the seven text views of one calendar row so CalendarAdapter can rebind a recycled row
 * without repeating findViewById lookups.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.widget.TextView;

class CalendarItemHolder {
	
	final Tab_Calendar_Activity owner;
	
	public TextView countryView = null;
	public TextView itemView = null;
	public TextView importanceView = null;
	public TextView lastValueView = null;
	public TextView predictionView = null;
	public TextView actualView = null;
	public TextView timeView = null;

	CalendarItemHolder(Tab_Calendar_Activity owner) {
		this.owner = owner;
	}

}
