package com.telnetra.appfiance.chart.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class AdapterImageCallback implements ImageLoadCallback {
	final ImageListAdapter adapter;

	AdapterImageCallback(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(Drawable imageBitmap, String imageUrl) {
		// Set the image on the ImageView that has the matching tag
		ImageView iView = (ImageView) adapter.listView
				.findViewWithTag(imageUrl);

		// The row may have been recycled for another address or scrolled away; then no view
		// matches and the image is dropped.
		if (iView != null) {
			iView.setImageDrawable(imageBitmap);
		}
	}
}
