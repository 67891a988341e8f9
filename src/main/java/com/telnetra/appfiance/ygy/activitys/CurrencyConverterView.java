/*
 * Screen that lists currency rates. onCreate inflates the layout, registers a RmbPriceReceiver for
 * the rmbpricechange broadcast, connects the list to a RateListAdapter and a CurrencyItemClick
 * handler, and starts the first RateLoadTask. Tapping the exchange view runs the load again and
 * clears reversed. The receiver registered in onCreate is unregistered in onDestroy, and StatAgent
 * and EasyTracker calls run in the pause/resume and start/stop callbacks.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.chart.view.CustomDialog;
import com.telnetra.appfiance.ygy.network.LoadingHelper;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.stat.agent.StatAgent;

import java.util.List;

public class CurrencyConverterView extends Activity{

	MarketDataFetcher rateRepository;
	ProgressDialog progressDialog;
	
	
	List rates;
	private ListView listView;
	private RmbPriceReceiver receiver;
	private IntentFilter filter;
 
	boolean reversed;

	/**
	 * Holds 21 flag drawables in a fixed order.
	 */
	int[] flags={R.drawable.usa,R.drawable.gbp,R.drawable.eur,R.drawable.hkd,R.drawable.rub,R.drawable.jpy,
			     R.drawable.mop,R.drawable.thb,R.drawable.krw,R.drawable.myr,R.drawable.twd,R.drawable.chf,
			     R.drawable.sgd,R.drawable.sek,R.drawable.dkk,R.drawable.nok,R.drawable.cad,R.drawable.nzd,
			     R.drawable.inr,R.drawable.aud,R.drawable.php};
	
	CustomDialog dialog;
	LoadingHelper loadingHelper;
	RateListAdapter adapter;
	LayoutInflater inflater;
	
	/**
	 * Each call builds a new RateLoadTask, because an AsyncTask instance can be executed only
	 * once.
	 */
	private void refreshRates(){
		(new RateLoadTask(this)).execute(new Void[]{null,null});
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchange:
			refreshRates();
			reversed=false;
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature must run before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rmbprice_main);
	
		listView= (ListView) this.findViewById(R.id.listview);//找到Listview

		inflater=this.getLayoutInflater();
		
		receiver=new RmbPriceReceiver(this);
		filter=new IntentFilter();
		filter.addAction("android.intent.action.rmbpricechange");
		
		// The receiver stays registered until onDestroy unregisters it, so broadcasts arrive even
		// while the screen is in the background.
		this.registerReceiver(receiver, filter);

		progressDialog=new ProgressDialog(this);
		loadingHelper=new LoadingHelper();
		rateRepository=new MarketDataFetcher();
		
	    Button backBtn = (Button) this.findViewById(R.id.backbtn);
	    
	    backBtn.setOnClickListener(new BackClickListener(this));

		adapter=new RateListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CurrencyItemClick(this));
		
		refreshRates();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Matches the registerReceiver call in onCreate. The reference is cleared afterwards.
		this.unregisterReceiver(receiver);
		receiver=null;
	}

	@Override
	public void onPause() {
		super.onPause();
		StatAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
