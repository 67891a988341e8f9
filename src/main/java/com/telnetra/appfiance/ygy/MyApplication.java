package com.telnetra.appfiance.ygy;

import android.app.Application;

import com.telnetra.appfiance.ygy.network.StatManager;

public class MyApplication extends Application {

	public static StatManager settings;

	public static MyApplication instance;


	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		settings = StatManager.getYaoidTag();
	}


	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
