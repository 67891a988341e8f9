/*
 * Splash screen that shows an ad image from the app's private file ht_ad.png when it exists. It
 * opens MainActivity when the image is tapped, and after 5 seconds it sends a delayed message to
 * HTADHandler.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.network.StatManager;

public class HTADView extends Activity {
	
	private StatManager statManager=StatManager.getYaoidTag();
	
	Bitmap adBitmap;
	
	/**
	 * Becomes true only when the ad image is tapped, just before openMain runs.
	 */
	boolean clicked=false;
	private Handler handler = new HTADHandler(this);
	
	final void openMain(){
		Intent intent=new Intent(this,MainActivity.class);
		startActivity(intent);
		// finish removes this screen from the back stack. The fade override is called after
		// startActivity so that it applies to this transition.
		this.finish();
		
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	public void onClick(View v){
		switch(v.getId()){
			case R.id.htad:
				clicked=true;
				openMain();
				break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htadview);
		
		ImageView htadImg=(ImageView) findViewById(R.id.htad);
		
		  // If the file is missing or fails to decode, adBitmap stays null and the layout's own
		  // background is kept.
		  if(getFileStreamPath("ht_ad.png").exists()){
			   adBitmap=BitmapFactory.decodeFile(getFileStreamPath("ht_ad.png").getPath());
		  }
		
		  if(adBitmap!=null){
		      htadImg.setBackgroundDrawable(new BitmapDrawable(getResources(), adBitmap));
		  }
		
		// Message code 112 is delivered to HTADHandler after 5000 milliseconds, whether or not the
		// image has been tapped.
		handler.sendEmptyMessageDelayed(112, 5000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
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
