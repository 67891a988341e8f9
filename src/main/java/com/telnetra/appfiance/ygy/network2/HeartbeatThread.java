/*
 * While running, sends the shared heartbeat packet on the shared socket every 10 seconds, skipping
 * rounds while the socket is missing or closed. Any exception, including the interrupt from sleep
 * when stopping, ends the loop.
 */
package com.telnetra.appfiance.ygy.network2;

import com.telnetra.appfiance.ygy.network.NetworkUtil;

public class HeartbeatThread extends Thread {

    private boolean running;

    public void setRunning(boolean b) {
        this.running = b;
    }

    @Override
    public void run() {
        while (running) {
            try {
                sleep(10000);
                if (NetworkUtil.socket == null || NetworkUtil.socket.isClosed()) { 
                    continue;
                }
                NetworkUtil.socket.send(NetworkUtil.heartbeatPacket);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
