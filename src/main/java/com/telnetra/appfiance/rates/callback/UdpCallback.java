/*
 * Callback interface that receives one string value through onValue.
 */
package com.telnetra.appfiance.rates.callback;

public interface UdpCallback {
	void onValue(String value);
}
