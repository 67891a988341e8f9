/*
 * Binds the calendar rows held in Tab_Calendar_Activity.eventRows, one string map per row, to list
 * rows. getView reuses recycled rows through a CalendarItemHolder kept in the view tag. On each
 * bind it resets the colours, highlights high-importance events in red and copies seven fields
 * into the row's text views.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.appfiance.R;

import java.util.Map;

class CalendarAdapter extends BaseAdapter {

	final Tab_Calendar_Activity activity;
	
	CalendarAdapter(Tab_Calendar_Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null eventRows counts as an empty list, so the adapter can be attached before any rows
		// exist.
		return (activity.eventRows != null) ? activity.eventRows.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CalendarItemHolder holder;
		// Only a freshly inflated row has its seven views looked up; later binds read them back
		// from the holder set as the tag below.
		if (view == null) {
			holder = new CalendarItemHolder(activity);
			view = activity.inflater.inflate(R.layout.calendaritem, null);
			
			holder.countryView = (TextView)view.findViewById(R.id.calcountry);
			holder.itemView = (TextView)view.findViewById(R.id.calitem);
			holder.importanceView = (TextView)view.findViewById(R.id.calimportance);
			holder.lastValueView = (TextView)view.findViewById(R.id.callastvalue);
			holder.predictionView = (TextView)view.findViewById(R.id.calprediction);
			holder.actualView = (TextView)view.findViewById(R.id.calactual);
			holder.timeView = (TextView)view.findViewById(R.id.time);
			
			view.setTag(holder);
		} else {
			holder = (CalendarItemHolder)view.getTag();
		}

		// Colours are reset on every bind because a recycled row may still carry the red highlight
		// from an earlier event.
		holder.itemView.setTextColor(Color.BLACK);
		holder.importanceView.setTextColor(activity.grayColor);

		// Only an Importance value exactly equal to "高" turns the item and importance text red;
		// any other value, including null, keeps the defaults.
		if ("高".equals(((Map) activity.eventRows.get(position)).get("Importance"))) {
			holder.itemView.setTextColor(Color.RED);
			holder.importanceView.setTextColor(Color.RED);
		}

		// Each field is cast to String, so a non-String value in a row map would throw
		// ClassCastException here.
		holder.countryView.setText((String)((Map) activity.eventRows.get(position)).get("Country"));
		holder.itemView.setText((String)((Map) activity.eventRows.get(position)).get("Item"));
		holder.importanceView.setText((String)((Map) activity.eventRows.get(position)).get("Importance"));
		holder.lastValueView.setText((String)((Map) activity.eventRows.get(position)).get("LastValue"));
		holder.predictionView.setText((String)((Map) activity.eventRows.get(position)).get("Prediction"));
		holder.actualView.setText((String)((Map) activity.eventRows.get(position)).get("Actual"));
		holder.timeView.setText((String)((Map) activity.eventRows.get(position)).get("Time"));

		return view;
	}

}
