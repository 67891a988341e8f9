package com.telnetra.appfiance;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts stubs/market_server.py once for the test run, on a data folder the tests write into. */
public final class MarketServer {
    private static File data;

    public static synchronized File data() throws Exception {
        return data != null ? data : start(Files.createTempDirectory("market").toFile());
    }

    public static synchronized File start(File folder) throws Exception {
        if (data == null) {
            data = folder;
            Process server = new ProcessBuilder("python3", "stubs/market_server.py", data.getPath()).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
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
        Files.write(new File(data(), name).toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Waits for background work (AsyncTask, threads, sockets) while running the main looper. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }
}
