/*
 * Keeps the dialog's converted amount in step with the typed amount. After each edit it parses the
 * text, applies the rate in the direction set by reversed, and shows the result in the currency
 * format.
 */
package com.telnetra.appfiance.chart.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.telnetra.appfiance.ygy.data.NumberFormats;

class RateTextWatcher implements TextWatcher {

	final CustomDialog customDialog;

	RateTextWatcher(CustomDialog customDialog) {
		this.customDialog = customDialog;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String value="0";
		// Null or empty text leaves value at "0". For example, text 100 with rate 650, not
		// reversed, gives 100*100/650, about 15.38 before formatting; reversed, it gives
		// 100*650/100 = 650.
		if(null!=editable&&!"".equals(editable.toString())){

			Log.i("temp", "rate-->"+customDialog.rate);
			try {
				if (customDialog.reversed)
					value=NumberFormats.CurrencyFormat
									.format(Double.parseDouble(editable.toString())
											* customDialog.rate / 100);
				else
					value=NumberFormats.CurrencyFormat
									.format(Double.parseDouble(editable.toString())
											* 100 / customDialog.rate);
			} catch (NumberFormatException e) {
				// 尚未输入完整的数字（如 "." 或 "-"），按 0 显示
			}
		}
		customDialog.toAmount.setText(value);
	}

	@Override
	public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
		if("".equals(text.toString())){
			customDialog.toAmount.setText("0");
		}
	}

	@Override
	public void onTextChanged(CharSequence text, int start,
			int before, int count) {

	}
}
