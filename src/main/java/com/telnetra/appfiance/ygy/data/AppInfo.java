/*
 * Reads facts about the running app's own package: the constructor caches its PackageInfo from the
 * application context for the version and name getters, while getMetaData reads a manifest
 * meta-data entry on demand from any context.
 */
package com.telnetra.appfiance.ygy.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telnetra.appfiance.ygy.MyApplication;

/**
 * 已安装应用的信息：包名、版本与清单中的 meta-data
 */
public class AppInfo {

	private PackageInfo packageInfo;

	public AppInfo() {
		// MyApplication.instance must already be set when this runs, or getPackageManager() throws
		// a NullPointerException.
		Context context = MyApplication.instance;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Returns null when there is no meta-data bundle or no entry for the key; any other
			// value goes through String.valueOf, so an integer entry 5 comes back as "5".
			return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public int getVersionCode() {
		return packageInfo.versionCode;
	}

	public String getVersionName() {
		return packageInfo.versionName;
	}

	public String getPackageName() {
		return packageInfo.packageName;
	}
}
