/*
 * Extends SimpleAdapter so that each row is tinted from the view's rowColors array in turn.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

class OptionalColorAdapter extends SimpleAdapter {
   final OptionalView optionalView;

   public OptionalColorAdapter(OptionalView optionalView, Context context, List<? extends Map<String, ?>> data, int resource, String[] textFlag, int[] componentId) {
      super(context, data, resource, textFlag, componentId);
      this.optionalView = optionalView;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      // The modulo cycles through the colors: with two colors, rows 0, 2 and 4 get the first and
      // rows 1 and 3 the second. rowColors must not be empty, or this throws ArithmeticException.
      int colorIndex = position % optionalView.rowColors.length;
      view.setBackgroundColor(optionalView.rowColors[colorIndex]);
      return view;
   }
}
