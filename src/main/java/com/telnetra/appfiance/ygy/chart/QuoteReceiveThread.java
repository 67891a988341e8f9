/*
 * While the fragment is running, polls the shared socket about every 100 ms and reads one packet
 * per pass into NetworkUtil.receivePacket as text. A packet containing both braces is parsed into
 * a PriceData and posted as message 903, so updateQuote applies it on the handler thread.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Message;

import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.network.NetworkUtil;

class QuoteReceiveThread extends Thread {
	final PriceListFragment fragment;

	QuoteReceiveThread(PriceListFragment priceListFragment) {
		super();
		fragment = priceListFragment;
	}

	@Override
	public void run() {
		while (fragment.running) {
			try {
				sleep(100);
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			try {
				if (NetworkUtil.socket != null

				&& !NetworkUtil.socket.isClosed()) {
					NetworkUtil.socket.receive(NetworkUtil.receivePacket);
					String packetString = new String(
							NetworkUtil.receivePacket.getData(), 0,
							NetworkUtil.receivePacket.getLength());
					PriceData q = null;
					// Packets without both "{" and "}" are skipped without parsing.
					if (packetString.indexOf("{") >= 0
							&& packetString.indexOf("}") >= 0)
						q = fragment.quoteParser.parseQuote(packetString, null);

					// running is checked again, so a quote read after stopReceiver has cleared the
					// flag is not posted.
					if (q != null && fragment.running) {
						Message msg = Message.obtain();
						msg.what = 903;
						msg.obj = q;
						fragment.handler.sendMessage(msg);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An error does not end the loop; the next pass tries again, and each failure
				// posts 908 while running.
				if (fragment.running)
					fragment.sendWhat(908);
			}
		}
	}
}
