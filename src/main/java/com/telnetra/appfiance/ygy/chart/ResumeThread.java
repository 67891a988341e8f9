/*
 * Connects the shared socket off the main thread using the selected list code, then starts the
 * receive and heartbeat threads; a failure posts 908 while the fragment is still running.
 */
package com.telnetra.appfiance.ygy.chart;

import com.telnetra.appfiance.ygy.network.NetworkUtil;

class ResumeThread extends Thread {
	final PriceListFragment fragment;

	ResumeThread(PriceListFragment priceListFragment, String name) {
		super(name);
		fragment = priceListFragment;
	}

	@Override
	public void run() {

		try {
			NetworkUtil.connect(fragment.selectedCode);

			fragment.startReceiveThread();
			fragment.startHeartbeat();
		} catch (Exception e) {
			e.printStackTrace();
			if (fragment.running)
				fragment.sendWhat(908);
		}
	}
}
