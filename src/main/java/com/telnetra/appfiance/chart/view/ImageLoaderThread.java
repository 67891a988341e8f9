/*
 * Background thread that loads one image by key with ImageLoader.loadDrawable and stores a soft
 * reference to it in the loader's cache. It then posts the drawable to the given handler as
 * message.obj, with what 0.
 */
package com.telnetra.appfiance.chart.view;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class ImageLoaderThread extends Thread {
	
	final ImageLoader loader;
    private final String key;
    private final Handler handler;

    ImageLoaderThread(ImageLoader loader, String key, Handler handler) {
        this.loader = loader;
        this.key = key;
        this.handler = handler;
    }

    @Override
    public void run() {
        Drawable drawable = ImageLoader.loadDrawable(key);
        loader.cache.put(key, new SoftReference(drawable));
        Message msg = handler.obtainMessage(0, drawable);
        handler.sendMessage(msg);
    }
}
