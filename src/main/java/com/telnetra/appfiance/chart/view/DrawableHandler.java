/*
 * Runs on the thread whose looper it was created on. It takes the Drawable a loader thread posted
 * in message.obj and passes it, with the key fixed at construction, to the callback.
 */
package com.telnetra.appfiance.chart.view;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class DrawableHandler extends Handler {
	final ImageLoader loader;
    private final ImageLoadCallback callback;
    private final String key;
    DrawableHandler(ImageLoader loader,ImageLoadCallback callback,String key) {
        this.loader = loader;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void handleMessage(Message message) {
        callback.onImageLoaded((Drawable) message.obj, key);
    }
}
