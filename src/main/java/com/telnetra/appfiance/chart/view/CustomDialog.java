/*
 * Currency conversion dialog that shows a foreign amount beside its converted amount and
 * recomputes the converted side as the user types. It lets the user swap the two sides and
 * broadcasts the result on confirm. The constructor only stores values. Views are looked up and
 * filled in onCreate, so swapCurrencies and the listeners must not run before the dialog is
 * created. The listener classes read and write the package fields reversed, rate, code, context
 * and the amount views.
 */
package com.telnetra.appfiance.chart.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnetra.appfiance.R;

public class CustomDialog extends Dialog {

	Context context;
	private int layoutRes;

	TextView toAmount;
	EditText fromAmount;
	String code;

	/**
	 * RateTextWatcher multiplies the typed amount by rate/100 when reversed and by 100/rate
	 * otherwise.
	 */
	float rate;

	private Button changeButton;
	private Button changeAllButton;
	private Button cancelButton;

	private TextView fromCurrencyLabel;
	private TextView toCurrencyLabel;

	/**
	 * True when the two sides are swapped from the constructor's layout. SwapClickListener flips
	 * it, and ConfirmClickListener sends it.
	 */
	boolean reversed;
	private String fromLabelText;
	private String moneyText;
	private String rmbText;

	public CustomDialog(Context context, int theme, int layoutRes,
			String fromLabel, float rate, String rmb, String money,
			boolean reversed, String code) {
		super(context, theme);
		this.context = context;
		this.layoutRes = layoutRes;
		this.fromLabelText = fromLabel;
		this.rate = rate;
		this.rmbText = rmb;
		this.moneyText = money;
		this.reversed = reversed;
		this.code = code;
		Log.i("temp", "rate->" + this.rate + ",rmb->" + rmbText + ",money->" + money);
	}

	/**
	 * Exchanges only the label texts and amount texts of the two sides and leaves reversed alone,
	 * so callers must flip that flag themselves, as SwapClickListener does.
	 */
	public void swapCurrencies() {

		String fromLabel = this.fromCurrencyLabel.getText()
				.toString();
		this.fromCurrencyLabel.setText(this.toCurrencyLabel.getText()
				.toString());
		this.toCurrencyLabel.setText(fromLabel);

		String fromAmountDetail = this.fromAmount.getText().toString();
		this.fromAmount.setText(this.toAmount.getText().toString());
		this.toAmount.setText(fromAmountDetail);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutRes);

		this.fromCurrencyLabel = ((TextView) findViewById(R.id.exchange1));
		this.toCurrencyLabel = ((TextView) findViewById(R.id.exchange2));
		this.fromAmount = ((EditText) findViewById(R.id.exchange1_num));
		this.toAmount = ((TextView) findViewById(R.id.exchange2_num));
		this.changeButton = ((Button) findViewById(R.id.change));
		this.cancelButton = ((Button) findViewById(R.id.cancel));
		this.changeAllButton = ((Button) findViewById(R.id.changeall));

		this.fromCurrencyLabel.setText(this.fromLabelText);
		this.fromAmount.setText(this.moneyText);
		this.fromAmount.setFocusable(true);
		this.toCurrencyLabel.setText("人民币");
		this.toAmount.setText(this.rmbText);

		// Swapping after the fields are filled makes the first display match the reversed flag.
		if (this.reversed)
			swapCurrencies();

		this.cancelButton.setOnClickListener(new CancelClickListener(this));

		this.changeButton.setOnClickListener(new SwapClickListener(this));

		this.fromAmount.addTextChangedListener(new RateTextWatcher(this));

		this.changeAllButton.setOnClickListener(new ConfirmClickListener(this));

	}
}
