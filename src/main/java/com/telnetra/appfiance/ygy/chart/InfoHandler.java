/*
 * Fills a news fragment's views on the handler's thread when message 902 arrives, so the
 * fragment's title, summary and HTML content fields must be set before it is sent; other codes are
 * ignored.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

class InfoHandler extends Handler {
	final NewsFragment fragment;

	InfoHandler(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 902:
			fragment.loadingBar.setVisibility(View.GONE);
			fragment.titleView.setText(fragment.titleText);
			fragment.summaryView.setText(fragment.summaryText);
			// Html.fromHtml renders the markup as styled text, and the scrolling method set next
			// lets long content scroll inside the view.
			fragment.contentView.setText(Html.fromHtml(fragment.contentHtml));
			fragment.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
			fragment.firstHint.setVisibility(View.VISIBLE);
			fragment.secondHint.setVisibility(View.VISIBLE);
			break;
		}
	}
}
