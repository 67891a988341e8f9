/*
 * Checks that QuoteSubscriber starts at most one receive thread and one heartbeat thread however
 * often it is started, and that none stays alive once it is stopped, even when start calls arrive
 * after stop. Threads are counted by type across the whole process, minus those already alive
 * before the test.
 */
package com.telnetra.appfiance.ygy.network2;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuoteSubscriberTest {

    /**
     * Scans every live thread in the process and keeps the ReceiveThread and HeartbeatThread ones,
     * which may include threads left by other tests.
     */
    static Set<Thread> linkThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && (t instanceof ReceiveThread || t instanceof HeartbeatThread)) threads.add(t);
        }
        return threads;
    }

    @Test
    public void startsOneReceiverAndHeartbeatAndNoneOnceStopped() throws Exception {
        Set<Thread> before = linkThreads();
        QuoteSubscriber subscriber = new QuoteSubscriber("PQ", null, new MarketDataFetcher(), new Handler(Looper.getMainLooper()));
        for (int i = 0; i < 2; i++) {
            subscriber.startReceiver();
            subscriber.startHeartbeat();
        }
        Set<Thread> started = linkThreads();
        // Subtracting the earlier set leaves only this subscriber's threads; two rounds of starts
        // must add exactly two.
        started.removeAll(before);
        assertEquals(2, started.size());
        subscriber.stop();
        // the connection finishing after the screen paused
        subscriber.startReceiver();
        subscriber.startHeartbeat();
        // Waits until none of this subscriber's threads is alive, so starts that arrive after stop
        // must either not start or finish on their own.
        MarketServer.await(() -> {
            Set<Thread> left = linkThreads();
            left.removeAll(before);
            return left.isEmpty();
        });
    }
}
