/*
 * Opens the tapped news item as an ACTION_VIEW intent, using a fixed URL with the item's link
 * value appended as the id parameter.
 */
package com.telnetra.appfiance.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telnetra.appfiance.ygy.data.NewsItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final NewsActivity activity;
	
	ItemClickListener(NewsActivity activity){
		this.activity=activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Taps at a position past the end of newsList are ignored: with 5 items, position 5 does
		// nothing.
		if(activity.newsList.size()>position){
	    
		NewsItem item=(NewsItem) activity.newsList.get(position);
		Intent urlIntent=new Intent(Intent.ACTION_VIEW);
		
		urlIntent.setData(Uri.parse("http://tool.marketnews.example/mob/source/news.asp?id=" + item.getLink()));
		activity.startActivity(urlIntent);
		}
	}
}
