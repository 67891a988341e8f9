/*
 * Returns an image from a map of soft references keyed by address, or starts a background thread
 * that fetches it and hands the result to the callback. loadDrawable opens the address as a stream
 * and decodes it, giving null on any I/O failure.
 */
package com.telnetra.appfiance.chart.view;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步下载图片，按地址缓存
 */
public class ImageLoader {

	Map cache = new ConcurrentHashMap();

	/**
	 * 已缓存则直接返回，否则在后台下载，完成后调用 callback，返回 null
	 */
	public Drawable load(String url, ImageLoadCallback callback) {
		SoftReference ref = (SoftReference) cache.get(url);
		// A cleared soft reference counts as a miss, so the image is fetched again.
		if (ref != null && ref.get() != null) {
			return (Drawable) ref.get();
		}
		new ImageLoaderThread(this, url, new DrawableHandler(this, callback, url)).start();
		return null;
	}

	static Drawable loadDrawable(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return Drawable.createFromStream(in, "src");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
