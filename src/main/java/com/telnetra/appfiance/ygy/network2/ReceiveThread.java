/*
 * While running, waits 500 ms, reads one datagram from the shared socket into the shared receive
 * packet, and parses it as a quote when the text contains both braces. A parsed quote goes as raw
 * text to the listener, if there is one, and to the handler as message 903 with the quote as obj.
 * Exceptions are printed and the loop continues, so only clearing running ends it.
 */
package com.telnetra.appfiance.ygy.network2;

import android.os.Handler;
import android.os.Message;

import com.telnetra.appfiance.rates.callback.UdpCallback;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.NetworkUtil;

public class ReceiveThread extends Thread {

    private Handler handler;
    private boolean running;
    private UdpCallback listener;
    
    private MarketDataFetcher parser;

    public ReceiveThread(UdpCallback listener, 
    		MarketDataFetcher parser, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        this.parser  = parser;               
    }

    public void setRunning(boolean b) {
        this.running = b;
    }

    @Override
    public void run() {
        while (running) {
            try {
                sleep(500);
                if (NetworkUtil.socket == null || NetworkUtil.socket.isClosed()) {
                    continue;
                }
                NetworkUtil.socket.receive(NetworkUtil.receivePacket);
                // Only the first getLength bytes are this datagram; the rest of the buffer can
                // hold bytes from an earlier, longer one.
                String values = new String(NetworkUtil.receivePacket.getData(), 0, NetworkUtil.receivePacket.getLength());
                              
                PriceData quote = null;                
                if ((values.indexOf("{") >=0) && (values.indexOf("}")>=0))
                	quote = parser.parseQuote(values, null);
                
                // Checking running again drops a quote that arrived after stop was requested.
                if (quote!=null && running) {
                    if (listener != null) {
                        listener.onValue(values);
                    }
                    Message message = handler.obtainMessage();
                    message.what = 903;
                    message.obj  = quote;
                    handler.sendMessage(message);
                }                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }       
}
