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

	   public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
	      Log.i("temp", "itemclick->" + converterView.reversed + ",rate->" + ((RmbPrice)this.converterView.rates.get(paramInt)).getRate() + ",rmb->" + ((RmbPrice)this.converterView.rates.get(paramInt)).getRmb() + ",money->" + ((RmbPrice)this.converterView.rates.get(paramInt)).getMoney());
	      converterView.dialog = new CustomDialog(converterView, R.style.customDialog, R.layout.customdialog, ((RmbPrice)this.converterView.rates.get(paramInt)).getName(), ((RmbPrice)this.converterView.rates.get(paramInt)).getRate(), ((RmbPrice)this.converterView.rates.get(paramInt)).getRmb(), ((RmbPrice)this.converterView.rates.get(paramInt)).getMoney(), converterView.reversed, ((RmbPrice)this.converterView.rates.get(paramInt)).getCode());
	      converterView.dialog.show();
	   }
	}
