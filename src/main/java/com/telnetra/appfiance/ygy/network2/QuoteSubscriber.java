/*
 * Controls one quote subscription. resume opens the connection on a ConnectionStarter thread,
 * which then starts at most one receive thread and one heartbeat thread, and stop closes the
 * shared socket and halts both. The volatile stopped flag is checked by the start methods and the
 * starter, so a stop during connecting keeps the threads from starting.
 */
package com.telnetra.appfiance.ygy.network2;

import android.os.Handler;

import com.telnetra.appfiance.rates.callback.UdpCallback;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.NetworkUtil;

public class QuoteSubscriber {

    private UdpCallback listener;

    private ReceiveThread receiver;
    private HeartbeatThread heartbeat;
    
    String connectionName = null;
    private MarketDataFetcher parser;
    Handler handler;
    volatile boolean stopped = false;
    
    public QuoteSubscriber(String connectionName, UdpCallback listener
    		, MarketDataFetcher parser, Handler handler) {

        this.connectionName = connectionName;
        this.listener = listener;
        this.parser   = parser;
        this.handler  = handler;
    }

    /**
     * Synchronized with stop, and the null check turns repeated calls into no-ops until stop
     * clears the reference.
     */
    final synchronized void startReceiver() {
        if (stopped || receiver != null) {
            return;
        }
        receiver = new ReceiveThread(listener, parser, handler);
        receiver.setRunning(true);
        receiver.start();
    }

    final synchronized void startHeartbeat() {
        if (stopped || heartbeat != null) {
            return;
        }
        heartbeat = new HeartbeatThread();
        heartbeat.setRunning(true);
        heartbeat.start();
    }

    public synchronized void resume() {
        stopped = false;
        ConnectionStarter starter = new ConnectionStarter(this, "onResume");
        starter.start();
    }

    /**
     * Closing the socket first ends a pending receive. The interrupt wakes the threads from sleep
     * so they see running false. Clearing the references lets a later resume start fresh threads.
     */
    public synchronized void stop() {
        stopped = true;
        NetworkUtil.closeSocket();
        if (receiver != null) {
            receiver.setRunning(false);
            receiver.interrupt();
            receiver = null;
        }
        if (heartbeat != null) {
            heartbeat.setRunning(false);
            heartbeat.interrupt();
            heartbeat = null;
        }
    }
}
