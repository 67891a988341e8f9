package com.telnetra.appfiance;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts stubs/market_server.py once for the test run, on a data folder the tests write into. */
public final class MarketServer {
    private static File data;

    public static synchronized File data() throws Exception {
        // The first call starts the server on a new temp folder. Later calls return that same
        // folder.
        return data != null ? data : start(Files.createTempDirectory("market").toFile());
    }

    public static synchronized File start(File folder) throws Exception {
        // Only the first start takes effect. Later folders are ignored.
        if (data == null) {
            data = folder;
            Process server = new ProcessBuilder("python3", "stubs/market_server.py", data.getPath(), "target/tls/cert.pem", "target/tls/key.pem").inheritIO().start();
            // Kills the server when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Polls port 80 up to 50 times, 100 ms apart (about 5 s). If the port never opens,
            // start still returns without an error.
            for (int i = 0; i < 50; i++) {
                try (java.net.Socket s = new java.net.Socket("127.0.0.1", 80)) {
                    break;
                } catch (IOException e) {
                    Thread.sleep(100);
                }
            }
        }
        return data;
    }

    /** Writes the answer the stand-in gives for name (see stubs/market_server.py). */
    public static void write(String name, String body) throws Exception {
        // Goes through data(), so the server is started if it is not running yet.
        Files.write(new File(data(), name).toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (background work, sockets), at most ten seconds. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each 50 ms settle and gives up after 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            settle(50);
        }
    }

    /** The texts a screen shows, in order, each behind " | ". */
    public static String texts(android.view.View view) {
        // GONE or INVISIBLE subtrees add nothing, and empty TextViews are skipped.
        if (view == null || view.getVisibility() != android.view.View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.append(" | ").append(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** Drags a finger down the view, as a pull to refresh at the top of a list. */
    public static void pull(android.view.View view) {
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP };
        for (int i = 0; i < 3; i++) {
            // DOWN at y 10, then MOVE and UP at y 400, 50 ms apart with x fixed at 10. That is a
            // 390 px drag.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * i, actions[i], 10, i == 0 ? 10 : 400, 0));
        }
    }

    public static String texts(android.app.Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits for background work (AsyncTask, threads, sockets) while running the main looper. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Sleeps before idling so background threads can post first. A millis of 0 may idle
            // nothing.
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }
}
