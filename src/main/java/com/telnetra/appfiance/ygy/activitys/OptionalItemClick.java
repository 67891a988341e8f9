/*
 * Opens the PriceFA detail screen for a tapped quote, passing its code, name, exchange, a selected
 * value and decimal count as extras.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnetra.appfiance.ygy.data.PriceData;

class OptionalItemClick implements AdapterView.OnItemClickListener {
   final OptionalView optionalView;

   OptionalItemClick(OptionalView optionalView) {
      this.optionalView = optionalView;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Taps past the end of prices are ignored.
      if (optionalView.prices.size() > position) {
         PriceData price = (PriceData) optionalView.prices.get(position);
         int selectIndex = 0;
         // Finds the quote's index in codes. Without a match it stays 0, and with duplicate codes
         // the last match wins.
         for(int j = 0; j < optionalView.codes.length; ++j) {
            if (price.getCode().equals(optionalView.codes[j])) {
               selectIndex = j;
            }
         }

         Intent intent = new Intent(this.optionalView, PriceFA.class);
         intent.putExtra("code", price.getCode());
         intent.putExtra("name", price.getName());
         intent.putExtra("ex", this.optionalView.exchanges[selectIndex]);
         // Exchanges are 1-based digit strings matched to selectedValues, so exchange "2" puts
         // selectedValues[1]; any other exchange value adds no "selected" extra.
         for(int i = 1; i < optionalView.selectedValues.length + 1; ++i) {
            if(String.valueOf(i).equals(optionalView.exchanges[selectIndex])) {
               intent.putExtra("selected", this.optionalView.selectedValues[i-1]);
            }
         }

         intent.putExtra("decimal", price.getHoldings());
         this.optionalView.startActivity(intent);
      }
   }
}
