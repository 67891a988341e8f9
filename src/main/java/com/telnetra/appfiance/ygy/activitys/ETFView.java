/*
 * Pager screen with indicator images. onCreate sets up the back button first, then the ViewPager
 * with a GoldPagerAdapter and an EtfPageChangeListener, then the indicators. setupIndicators reads
 * the etf_ind bitmap width and the screen width, then positions the indicators so their centres
 * fall at 3/8, 4/8 and 5/8 of the width. The two tab title views switch pages through onClick.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.network.AnimationUtil;
import com.telnetra.appfiance.ygy.pager.GoldPagerAdapter;

public class ETFView extends FragmentActivity {
	
	
	
	private GoldPagerAdapter pagerAdapter;
	
	private ViewPager pager;
	
	ImageView firstIndicator;
	private ImageView secondIndicator;
	private ImageView thirdIndicator;
	private ImageView fourthIndicator;
	
	private LinearLayout indicatorLayout;
	
	
	private LinearLayout indicatorLayoutB1;
	
	private LinearLayout indicatorLayoutB2;
	private LinearLayout indicatorLayoutB3;
	
	
	/**
	 * Set in setupIndicators from the value AnimationUtil.translateView returns for the first
	 * indicator.
	 */
	int indicatorOffset=0;
	/**
	 * Width in pixels of the etf_ind bitmap. Half of it is subtracted so each indicator is centred
	 * on its target x.
	 */
	int indicatorWidth=0;
	
	DisplayMetrics metrics;
	
	private void setupBackButton(){
		Button backBtn = (Button) findViewById(R.id.backbtn);
		backBtn.setOnClickListener(new EtfBackClickListener(this));
	}
	
	
	private void setupIndicators(){
		//拿到指示条图标
		indicatorLayout =(LinearLayout) findViewById(R.id.indicatiors);
		indicatorLayoutB1=(LinearLayout) findViewById(R.id.indicatiors_b1);
		indicatorLayoutB2=(LinearLayout) findViewById(R.id.indicatiors_b2);
		indicatorLayoutB3=(LinearLayout) findViewById(R.id.indicatiors_b3);
		
		
		firstIndicator=new ImageView(this);
		secondIndicator=new ImageView(this);
		thirdIndicator=new ImageView(this);
		fourthIndicator=new ImageView(this);

		//设定指示图片
		firstIndicator.setImageResource(R.drawable.etf_ind);
		secondIndicator.setImageResource(R.drawable.btn_radio_on_disabled_holo_dark);
		thirdIndicator.setImageResource(R.drawable.btn_radio_on_disabled_holo_dark);
		fourthIndicator.setImageResource(R.drawable.btn_radio_on_disabled_holo_dark);

		
		// The bitmap is decoded only to read its width. With a 40-pixel image on a 480-pixel
		// screen, the first indicator's x is -20 + 180 = 160.
		Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.etf_ind);
		
		indicatorWidth=bitmap.getWidth();
		
		metrics=new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // Each indicator is given the same start and end x, and zero y. The x values use integer
	    // division: widthPixels * 3 is computed before dividing by 8.
	    indicatorOffset=AnimationUtil.translateView(firstIndicator, -indicatorWidth/2+metrics.widthPixels*3/8, -indicatorWidth/2+metrics.widthPixels*3/8, 0, 0);
	    
	    AnimationUtil.translateView(secondIndicator,-indicatorWidth/2+metrics.widthPixels*3/8, -indicatorWidth/2+metrics.widthPixels*3/8, 0, 0);
		AnimationUtil.translateView(thirdIndicator,-indicatorWidth/2+metrics.widthPixels*4/8, -indicatorWidth/2+metrics.widthPixels*4/8, 0, 0);
		AnimationUtil.translateView(fourthIndicator,-indicatorWidth/2+metrics.widthPixels*5/8, -indicatorWidth/2+metrics.widthPixels*5/8, 0, 0);
		
		indicatorLayout.addView(firstIndicator);
	}
	
	private void setupPager(){
		pager=(ViewPager) findViewById(R.id.vPager);
		
		// The adapter needs the support fragment manager, which this support-library
		// FragmentActivity provides.
		pagerAdapter=new GoldPagerAdapter(this.getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0); //默认显示Tab0内容
		pager.setOnPageChangeListener(new EtfPageChangeListener(this));
	}

	/**
	 * Maps the f_titile_01 view to page 0 and the f_titile_02 view to page 1. Any other id is
	 * ignored.
	 */
	public void onClick(View v){
		switch (v.getId()) {
		case  R.id.f_titile_01: 
			pager.setCurrentItem(0);
			break;
		case  R.id.f_titile_02:
			pager.setCurrentItem(1);
		
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.etfview);
		
		// The three setup steps use findViewById, so they must run after setContentView.
		setupBackButton();
		
		setupPager();
		
		setupIndicators();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
		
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
