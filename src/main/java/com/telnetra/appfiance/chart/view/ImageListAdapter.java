package com.telnetra.appfiance.chart.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnetra.appfiance.R;

import java.util.List;

/**
 * Rows show a title and an image loaded by address; images that arrive later are matched to rows
 * by view tag.
 */
public class ImageListAdapter extends ArrayAdapter {
	ListView listView;

	private ImageLoader imageLoader;

	public ImageListAdapter(Activity activity, List imageAndTextList,
			ListView listView) {
		super(activity, 0, imageAndTextList);
		this.listView = listView;
		imageLoader = new ImageLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Activity activity = (Activity) getContext();

		ItemViewHolder itemViewHolder;
		if (convertView == null) {
			// Inflate the view since it does not already exist
			convertView = activity.getLayoutInflater().inflate(
					R.layout.textimageitem, null);

			// Create a new ViewHolder for the text and image views
			itemViewHolder = new ItemViewHolder(convertView);
			convertView.setTag(itemViewHolder);
		} else {
			// The view already exists, get its holder pattern instance
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}

		// Get the current item information
		ImageListItem item = (ImageListItem) getItem(position);
		String url = item.getImageUrl();

		// Set a temporary tag for this view, used for the image loader callback
		ImageView imageView = itemViewHolder.getImageView();
		// Retagging a recycled row means a late load for its previous address no longer finds this
		// view.
		imageView.setTag(url);

		// Download the image using an ImageLoader; pass in the callback
		// to execute if the image has to be downloaded instead of loaded from
		// cache
		Drawable cachedImage = imageLoader.load(url,
				new AdapterImageCallback(this));

		// When null, the image is set later by AdapterImageCallback, but only if this row still
		// carries the same tag.
		if (cachedImage != null) {
			imageView.setImageDrawable(cachedImage);
		}

		itemViewHolder.getTextView().setText(item.getTitle());

		return convertView;
	}

}
