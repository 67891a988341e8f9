/*
 * Receives a loaded image together with the URL that identifies it.
 */
package com.telnetra.appfiance.chart.view;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {
    void onImageLoaded(Drawable drawable, String url);
}
