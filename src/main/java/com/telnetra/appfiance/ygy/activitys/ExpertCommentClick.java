/*
 * Opens the news screen on a fixed feed by writing its address and title into static fields of
 * News_Activity first, so the new screen can read them once it starts.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Intent;
import android.view.View;

class ExpertCommentClick implements View.OnClickListener {
	  final MainView activity;

	   ExpertCommentClick(MainView activity) {
	      this.activity = activity;
	   }

	   public void onClick(View view) {
	      News_Activity.newsUrl = "http://tool.marketnews.example/mob/source/zhuanjia.xml";
	      News_Activity.newsTitle = "专家评论";
	      Intent intent = new Intent(this.activity, News_Activity.class);
	      this.activity.startActivity(intent);
	   }
	}
