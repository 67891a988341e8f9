/*
 * Checks for an active connected network, and shows a network error alert whose confirm button is
 * handled by DialogClickListener.
 */
package com.telnetra.appfiance.ygy.network;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检查与网络错误提示
 */
public class ExchangeDialogHost {

	public boolean checkNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline, as does a network that exists but
		// is not connected.
		return info != null && info.isConnected();
	}

	public void showNetworkError(Context context) {
		new AlertDialog.Builder(context).setTitle("网络错误")
				.setMessage("网络连接不可用，请检查网络设置")
				.setPositiveButton("确定", new DialogClickListener(this)).show();
	}
}
