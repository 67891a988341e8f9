/*
 * Opens the named connection away from the UI thread, then starts the subscriber's receive and
 * heartbeat threads. A failure is sent to the subscriber's handler as message 908 unless the
 * subscriber was stopped in the meantime.
 */
package com.telnetra.appfiance.ygy.network2;

import com.telnetra.appfiance.ygy.network.NetworkUtil;

/**
 * 本线程要求主要用于将网络操作放入UI线程以外执行。
 */
class ConnectionStarter extends Thread {
    final QuoteSubscriber subscriber;

    ConnectionStarter(QuoteSubscriber quoteSubscriber, String name) {
        super(name);
        this.subscriber = quoteSubscriber;
    }

    @Override
    public void run() {
        try {
            NetworkUtil.connect(subscriber.connectionName);
            subscriber.startReceiver();
            subscriber.startHeartbeat();
        } catch (Exception e) {
            e.printStackTrace();
            if (!subscriber.stopped)
                subscriber.handler.sendEmptyMessage(908);// 连接失败
        }
    }
}
