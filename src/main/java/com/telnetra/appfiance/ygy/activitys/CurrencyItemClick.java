/*
 * Opens a conversion dialog for the tapped currency row, built from that row's entry in the
 * converter view's rates list and the view's current direction flag.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.chart.view.CustomDialog;
import com.telnetra.appfiance.ygy.data.RmbPrice;

class CurrencyItemClick implements AdapterView.OnItemClickListener {
	  final CurrencyConverterView converterView;

	   CurrencyItemClick(CurrencyConverterView activity) {
	      this.converterView = activity;
	   }

	   /**
	    * position indexes rates directly, so the list rows must line up one-to-one with that list.
	    */
	   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	      Log.i("temp", "itemclick->" + converterView.reversed + ",rate->" + ((RmbPrice)this.converterView.rates.get(position)).getRate() + ",rmb->" + ((RmbPrice)this.converterView.rates.get(position)).getRmb() + ",money->" + ((RmbPrice)this.converterView.rates.get(position)).getMoney());
	      // The dialog is kept on the view; each tap replaces that reference with a new dialog.
	      converterView.dialog = new CustomDialog(converterView, R.style.customDialog, R.layout.customdialog, ((RmbPrice)this.converterView.rates.get(position)).getName(), ((RmbPrice)this.converterView.rates.get(position)).getRate(), ((RmbPrice)this.converterView.rates.get(position)).getRmb(), ((RmbPrice)this.converterView.rates.get(position)).getMoney(), converterView.reversed, ((RmbPrice)this.converterView.rates.get(position)).getCode());
	      converterView.dialog.show();
	   }
	}
