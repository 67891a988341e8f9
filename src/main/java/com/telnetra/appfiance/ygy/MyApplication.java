/*
 * Application subclass that, at startup, publishes itself and a StatManager from getYaoidTag
 * through static fields for use anywhere in the app.
 */
package com.telnetra.appfiance.ygy;

import android.app.Application;

import com.telnetra.appfiance.ygy.network.StatManager;

public class MyApplication extends Application {

	public static StatManager statManager;

	public static MyApplication instance;


	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		statManager = StatManager.getYaoidTag();
	}


	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
