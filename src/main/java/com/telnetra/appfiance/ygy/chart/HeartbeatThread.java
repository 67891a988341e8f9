/*
 * While PriceListFragment.running is true, sends NetworkUtil's shared heartbeat packet through the
 * shared socket every ten seconds. Any exception ends the loop and posts 909 if the fragment is
 * still running.
 */
package com.telnetra.appfiance.ygy.chart;

import com.telnetra.appfiance.ygy.network.NetworkUtil;

class HeartbeatThread extends Thread {
	final PriceListFragment fragment;
	private long heartbeatInterval = 10000;

	HeartbeatThread(PriceListFragment priceListFragment) {
		super();
		fragment = priceListFragment;
	}

	@Override
	public void run() {
		while (fragment.running) {
			try {
				sleep(heartbeatInterval);
				if (NetworkUtil.socket != null
						&& !NetworkUtil.socket.isClosed()) {
					NetworkUtil.heartbeatPacket
							.setData(NetworkUtil.heartbeatData);
					NetworkUtil.socket.send(NetworkUtil.heartbeatPacket);
				}
			} catch (Exception e) {
				e.printStackTrace();
				currentThread().interrupt();
				if (fragment.running)
					fragment.sendWhat(909);
				break;
			}
			// Clearing the flag after each beat makes PriceAdapter first reset the last-price cell
			// background on its next redraw.
			fragment.rowHighlighted = false;
		}
	}
}
