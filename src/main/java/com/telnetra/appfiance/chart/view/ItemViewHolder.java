/*
 * Wraps one item view and looks up its text and image children by id on first request, keeping
 * each result so later calls skip findViewById.
 */
package com.telnetra.appfiance.chart.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetra.appfiance.R;

public class ItemViewHolder {
	private View itemView;

	public ItemViewHolder(View itemView){
		this.itemView=itemView ;
	}

	private TextView textView ;
	private ImageView imageView ;
	/**
	 * A lookup that returns null is tried again on the next call.
	 */
	public TextView getTextView(){
		if(textView==null){
			textView = (TextView)itemView.findViewById(R.id.text);
		}
		return textView ;
	}

	public ImageView getImageView(){
		if(imageView==null){
			imageView = (ImageView)itemView.findViewById(R.id.image);
		}
		return imageView ;
	}
}
